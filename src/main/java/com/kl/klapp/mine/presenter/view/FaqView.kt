/*
 * Callback a view implements to receive the list of FAQ entries.
 */
package com.kl.klapp.mine.presenter.view

import com.jalsalio.base.presenter.view.BaseView
import com.jalsalio.baselibrary.bean.PromptTextBean

interface FaqView: BaseView {

    fun onFaqResult(datas: List<PromptTextBean>);
}
