/*
 * Wraps the user's task list as TaskBean entries and writes it to a Parcel as a typed list,
 * rebuilt through TaskBean.CREATOR.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @model: 任务列表
 */
public class TaskListRet implements Parcelable {
    /**
     * Leaves taskList null until setTaskList is called, so readers must not assume a list is
     * there.
     */
    public TaskListRet() {
    }
    ArrayList<TaskBean> taskList;

    public ArrayList<TaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(ArrayList<TaskBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * createTypedArrayList returns null for a list that was written as null, and an empty
     * ArrayList for one that was written empty.
     */
    protected TaskListRet(Parcel in) {
        taskList = in.createTypedArrayList(TaskBean.CREATOR);
    }

    public static final Creator<TaskListRet> CREATOR = new Creator<TaskListRet>() {
        @Override
        public TaskListRet createFromParcel(Parcel in) {
            return new TaskListRet(in);
        }

        @Override
        public TaskListRet[] newArray(int size) {
            return new TaskListRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(taskList);
    }
}
