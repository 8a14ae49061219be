package baselibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baselibrary.R;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * When hasLoadMore returns true, a footer row for click-to-load-more is appended after the data,
 * and the item count includes it.
 */
public abstract class MyBaseRVAdapter<T> extends RecyclerView.Adapter {

    protected static String TAG = "MyBaseRVAdapter";
    protected List<T> mDataList = new ArrayList<T>();
    protected static final int TYPE_ITEM = 1;
    protected static final int TYPE_FOOTER = 2;  //尾部View,做上拉加载更多
    private View mFootView;//加载更多的View
    protected Context context;
    protected RecyclerView recyclerView;


    abstract protected void onDataFill(MyBaseViewHolder holder, int position);

    abstract protected int getItemViewLayout();

    /**
     * 子类重新这个方法，并且返回true，就可以加载更多。默认是false
     */
    protected boolean hasLoadMore() {
        return false;
    }

    /**
     * The list is kept by reference and may be null; getItemCount treats null as empty, but
     * clearData and getItem need a non-null list.
     */
    public MyBaseRVAdapter(Context context, List<T> datas, RecyclerView _rv) {
        // TAG is static, so each new adapter overwrites it for every subclass; the last
        // constructed adapter's name wins.
        TAG = getClass().getSimpleName();
        this.mDataList = datas;
        this.context = context;
        this.recyclerView = _rv;
    }


    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_ITEM only occurs with load-more on; otherwise getItemViewType returns the default
        // 0, which reaches the last branch.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(getItemViewLayout(), null);
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            return viewHolder;
        } else if (viewType == TYPE_FOOTER) {
            // Only the most recently created footer view is remembered; setNoMoreData finds its
            // holder through this field.
            mFootView = LayoutInflater.from(context).inflate(R.layout.item_footer_view, parent, false);
            FootHolder foot = new FootHolder(mFootView);
            return foot;
        }
        // View type 0 when load-more is off; inflated against parent without attaching it.
        return new MyBaseViewHolder(LayoutInflater.from(context).inflate(getItemViewLayout(), parent, false));
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at
     * the given position.
     * <p>
     * Note that unlike ListView, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every branch of onCreateViewHolder yields a MyBaseViewHolder, so the casts to it below
        // hold for non-footer rows.
        if (hasLoadMore()) {
            if (getItemViewType(position) == TYPE_FOOTER) {
                //相应底部显示状态
                FootHolder foot = (FootHolder) holder;
                // isLast decides the label and whether clicks are accepted; a null listener makes
                // the footer inert after the last page.
                foot.mLoadMore.setText(context.getResources().getString(isLast ? R.string.no_more_data2 : R.string.click_to_loadmore));
                foot.mLoadMore.setOnClickListener(isLast ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnRVLoadMoreClickListener != null) {
                            //1：先更新UI
                            FootHolder foot = (FootHolder) holder;
                            // The listener is not cleared, so further taps call it again. position
                            // is the footer's index, equal to the data size: 20 items give 20.
                            foot.mLoadMore.setText(context.getResources().getString(R.string.tips_loading));
                            //2，实现回传
                            mOnRVLoadMoreClickListener.onRVLoadMoreClickListener(position);
                        }
                    }
                });

            } else {
                onDataFill((MyBaseViewHolder) holder, position);
            }
        } else {
            onDataFill((MyBaseViewHolder) holder, position);
        }
    }

    public class ItemViewHolder extends MyBaseViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public void setText(int id, String content) {
            TextView tv = mView.findViewById(id);
            tv.setText(content);
        }

        public void setText(int id, String content, int cc) {
            TextView tv = mView.findViewById(id);
            tv.setText(content);
            tv.setTextColor(cc);
        }

        public void setBackgroundResource(int id, int resId) {
            View view = mView.findViewById(id);
            view.setBackgroundResource(resId);
        }

    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        if (hasLoadMore()) {
            // The footer adds one row: 20 items report 21, and a null list still reports 1 for the
            // footer alone.
            return mDataList != null ? mDataList.size() + 1 : 1;
        } else {
            return mDataList == null ? 0 : mDataList.size();
        }
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setNoMoreData() {
        if (recyclerView != null && mFootView != null) {
            // getChildViewHolder throws if mFootView is not currently a child of recyclerView.
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(mFootView);
            KLog.d("childViewHolder="+holder);
            if (holder != null) {
                // Setting isLast keeps the end label and no click listener on later binds of the
                // footer.
                isLast = true;
                FootHolder foot = (FootHolder) holder;
                //相应底部显示状态
                foot.mLoadMore.setText(context.getResources().getString(R.string.no_more_data2));
                foot.mLoadMore.setOnClickListener(null);
                notifyItemChanged(getItemCount() - 1);
            }
        }
    }


    /**
     * Same as setNoMoreData() but with caller text; the footer's existing click listener stays
     * until the footer is rebound.
     */
    public void setNoMoreData(String message) {
        if (recyclerView != null && mFootView != null) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(mFootView);
            if (holder != null) {
                isLast = true;
                FootHolder foot = (FootHolder) holder;
                //相应底部显示状态
                foot.mLoadMore.setText(message);
                notifyItemChanged(recyclerView.getLayoutManager().getItemCount() + 1);
            }
        }
    }

    /**
     * Cleared only by reload(); while set, every footer bind shows the end label.
     */
    private boolean isLast;//是否是最后的页


    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新Recyclerview
     */
    public void updateAll(List<T> dates) {
        // Keeps the new list by reference; later edits to dates appear after the next notify.
        mDataList = dates;
        notifyDataSetChanged();
    }

    public T getItem(int pos) {
        return mDataList.get(pos);
    }

    public void updateAllData(List<T> dates) {
        mDataList = dates;
        notifyDataSetChanged();
    }

    public void reload() {
        // Only resets the flag; the footer text changes on its next bind, so call this before
        // refreshing the list.
        isLast = false;
    }

    /**
     * 底部加载更多的ViewHolder
     */
    public class FootHolder extends MyBaseViewHolder {
        private TextView mLoadMore;

        protected void setText(int id, String text) {
            TextView tv = mView.findViewById(R.id.item_foot_view_status);
            tv.setText(text);
        }

        public FootHolder(View convertView) {
            super(convertView);
            this.mLoadMore = (TextView) convertView.findViewById(R.id.item_foot_view_status);
        }
    }

    public class MyBaseViewHolder extends RecyclerView.ViewHolder {
        protected View mView;  //item的根视图

        public MyBaseViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
        }

        public View getView(int id) {
            return mView.findViewById(id);
        }
    }



    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling.
     * <p>
     * <p>The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        //如果有加载更多，最后一项返回FOOTER类型，否则返回父类的
        if (hasLoadMore()) {
            // The footer is the last position: 20 items give a count of 21, so position 20 is the
            // footer.
            if (position + 1 == getItemCount()) { // 在数据最后加上一条FOOTER_TYPE 类型
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        } else {
            return super.getItemViewType(position);
        }
    }


    /**
     * 各种加载更多的Item的点击事件
     */
    public interface OnRVLoadMoreClickListener {
        void onRVLoadMoreClickListener(int pos);
    }


    protected OnRVLoadMoreClickListener mOnRVLoadMoreClickListener;

    public void setOnRVLoadMoreClickListener(OnRVLoadMoreClickListener onRVLoadMoreClickListener) {
        mOnRVLoadMoreClickListener = onRVLoadMoreClickListener;
    }

    /**
     * item的点击事件
     */

    public interface OnItemClickListener {

        void onItemClickListener(int pos);
    }

    protected OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    /**
     * item的长按事件
     */

    public interface OnItemLongClickListener {

        void onItemLongClick(int pos, View v);
    }

    protected OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

}
