package baselibrary.base;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    @SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int id) {  //view 就是 listview 的item,id就是item的的子view的ID
		//从View中获取SparseArray  一个sparrseArray 里用来存放View
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		
		// The item view's tag holds this cache, so it must not be used for anything else, or the
		// cast above throws.
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();  
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);//在这里进行了复用，先根据id 从数 组中寻找 
		if (childView == null) {
			// A missing id caches null, so the lookup repeats on every call.
			childView = view.findViewById(id); //再别缓存集合中没有找到的情况下，再去重新寻找一次 
			viewHolder.put(id, childView);	   //然后放入复用的数组存放，
		}	//第一次，，，是findviewbyid 以后就是从数组中直接拿出来，这样就相当快速
		return (T) childView;
	}
}
