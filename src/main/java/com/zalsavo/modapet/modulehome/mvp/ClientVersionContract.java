/*
 * Pairs a view that receives results or errors tagged with an int flag with a presenter that
 * requests a notice.
 */
package com.zalsavo.modapet.modulehome.mvp;

import com.fennonia.sugarlibrary.base.BaseIView;

public class ClientVersionContract {

    public interface IView<T> extends BaseIView {
        void bindData(T data, int apiFlag);

        void bindError(Throwable e, int apiFlag);
    }

    public interface PView {
        void getNotice();
    }
}
