/*
 * Bundles callbacks for choice, text input and date dialogs, so one implementer must supply all
 * three.
 */
package baselibrary.api;

import android.text.Editable;

public interface IDialogClickListener {
    /**
     * 选择第一个或者第二个
     */
    void onSelected(int choose);

    /**
     * 输入内容确定
     */
    void onConfirm(Editable edittext);

    /**
     * 日期选择完成
     */
    void onDateSelected(String year, String month, String day);

}
