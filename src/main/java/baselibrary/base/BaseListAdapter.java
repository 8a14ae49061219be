/*
 * Base ListView adapter that keeps its items in one list, and every count, lookup and change goes
 * through that list. Subclasses supply the row layout id and a getIView hook that fills the row
 * view. Each changing method edits the list in place and then calls notifyDataSetChanged, so the
 * list view redraws.
 */
package baselibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 将一个列表封装成一个类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> mMessages = new ArrayList<T>();

    protected Context mContext;

    String TAG = BaseListAdapter.class.getSimpleName();

    // 获得当前布局
    abstract public int getLayoutId();

    // 初始化view
    abstract public View getIView(int position, View convertView, ViewGroup parent);

    public BaseListAdapter(Context context, List<T> list) {
        super();
        // A null list keeps the default empty ArrayList, so getCount never sees null. A non-null
        // list is stored by reference, so later changes the caller makes to it also show up here.
        if (list != null) {
            this.mMessages = list;
        }
        mContext = context;
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public T getItem(int position) {
        if(mMessages==null){
            return null;
        }
        return  mMessages.get(position);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root drops the layout's own root layout params. A recycled
            // convertView skips inflation and is simply refilled by getIView.
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        }
        getIView(position, convertView, parent);
        return convertView;
    }

    public synchronized T getLastItem() {
        // An empty list returns null instead of asking for position -1.
        if (getCount() > 0) {
            return getItem(getCount() - 1);
        } else {
            return null;
        }
    }

    /**
     * 重置list
     */
    public synchronized void setDatas(List<T> List) {
        // Clearing first means setDatas(null) leaves the adapter empty. Because removeAll already
        // notifies, observers are told twice per call.
        removeAll();
        if (List != null) {
            getAllDatas().addAll(List);

        }
        notifyObservers();
    }

    /**
     * 续数据
     */
    public synchronized void appendDataList(List<T> pro) {
        if (mMessages != null) {
            getAllDatas().addAll(pro);
            notifyObservers();
        }
    }

    public synchronized void removeDatas(Collection<T> deletedNewProducts) {
        getAllDatas().removeAll(deletedNewProducts);
        notifyObservers();
    }


    public synchronized void removeAll() {
        clearDatas();
        notifyObservers();

    }

    /**
     * Later items shift down by one; for example, removing index 2 of five items moves the last
     * two to indexes 2 and 3. An out-of-range index throws before any notify happens.
     */
    public synchronized void removeIndex(int index) {
        getAllDatas().remove(index);
        notifyObservers();

    }

    public synchronized List<T> getAllDatas() {
        return mMessages;
    }

    public void clearDatas() {
        if (getAllDatas() != null) {
            getAllDatas().clear();
        }
    }

    public void notifyObservers() {
        this.notifyDataSetChanged();
    }
}
