/*
 * Single callback receiving the chosen year, month and day as separate strings.
 */
package baselibrary.api;

/**
 * 日期选择接口，选择好后，可以实现改接口方法，去获取日期；
 */
public interface IDialogDateSelectedListener {

    void onDateSelected(String year,String month,String day);
}
