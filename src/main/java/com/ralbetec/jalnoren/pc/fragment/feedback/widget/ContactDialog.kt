/*
 * Builds a dialog that shows one ContactQrcodeView for each entry in
 * ContactQrcodeManager.contactQrcodeList, each set up in "moreContact" mode and laid out in a row.
 * A tap on the outer container closes the dialog. The contact panel and angle image have no-op
 * listeners so taps on them do not close it.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.widget.BaseDialog
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.DialogContactBinding
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ContactQrcodeManager
import com.superdo.magina.autolayout.util.LayoutUtil

// 其他联系方式
class ContactDialog(context: Context) : BaseDialog<BasePresenter<*>>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding = DialogContactBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)

        mBinding.containerLayout.setOnClickListener{ onCloseClick(it) }
        // Empty listeners make these views consume taps instead of passing them to the container
        mBinding.contactLayout.setOnClickListener{ onPlaceholderClick(it) }
        mBinding.imgContactAngle.setOnClickListener{ onEmptyClick(it) }

        // A null list adds no views and leaves the row empty, and so does an empty list.
        ContactQrcodeManager.contactQrcodeList?.let { list ->
            for(index in list.indices){
                context?.let{
                    val itemView = ContactQrcodeView(it)
                    itemView.setData(list[index], "moreContact")
                    mBinding.contactQrcodeLayout.addView(itemView)
                    // Every item but the last gets a right margin, so gaps appear only between
                    // items: with 3 codes, indices 0 and 1 get the margin and index 2 does not.
                    if(index < list.size - 1){
                        // The params are read after addView, so they are the ones the row
                        // container assigned. The cast holds only while that container hands out
                        // LinearLayout.LayoutParams, and the margin is changed on that same object
                        // in place.
                        val layoutParams = itemView.layoutParams
                        (layoutParams as LinearLayout.LayoutParams).rightMargin = LayoutUtil.getUnitSize(60).toInt()
                    }
                }
            }
        }
    }

    private fun onPlaceholderClick(view: View?){}

    private fun onEmptyClick(view: View?){}

    private fun onCloseClick(view: View?){
        dismiss()
    }

}
