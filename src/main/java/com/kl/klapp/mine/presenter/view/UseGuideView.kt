/*
 * View callback that delivers the usage-guide content as a list of strings.
 */
package com.kl.klapp.mine.presenter.view

import com.jalsalio.base.presenter.view.BaseView

interface UseGuideView: BaseView {

    fun onUseGuideResult(datas: List<String>);
}
