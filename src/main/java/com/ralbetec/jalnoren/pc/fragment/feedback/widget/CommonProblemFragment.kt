package com.ralbetec.jalnoren.pc.fragment.feedback.widget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.fragment.feedback.FeedbackUnit
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.QuestionBean
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.FragmentCommonProblemBinding
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.ItemBottomViewBinding
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.ItemChildBinding
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.ItemGroupBinding

/**
 * The help tab: common questions (config "Matrix_PC_Question_Config") filtered by the search
 * input, the other-contacts dialog, rating the app, and a footer that opens the feedback form.
 */
open class CommonProblemFragment : BaseFragment<BasePresenter<*>>() {
    private lateinit var binding: FragmentCommonProblemBinding
    private var questions: List<QuestionBean> = emptyList()
    private var shown: List<QuestionBean> = emptyList()
    private val adapter = QuestionAdapter()

    override fun onCreateView(inflater: LayoutInflater): View? {
        binding = FragmentCommonProblemBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        questions = ConfigManager.getInstance().getAllConfig("Matrix_PC_Question_Config", QuestionBean::class.java) ?: emptyList()
        shown = questions
        val footer = ItemBottomViewBinding.inflate(layoutInflater, binding.lvHelp, false)
        footer.tvVersion.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        footer.unReadNumberTv.setUnReadNumber(FeedbackUnit.customServiceLogic?.getUserUnreadCount() ?: 0)
        footer.btnFeedbackAbout.setOnClickListener { addFragment(FeedbackFragment::class.java, null) }
        binding.lvHelp.addFooterView(footer.root)
        binding.lvHelp.setAdapter(adapter)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val key = s?.toString()?.trim() ?: ""
                shown = if (key.isEmpty()) questions else questions.filter { it.name.contains(key) || it.answer.contains(key) }
                adapter.notifyDataSetChanged()
            }
        })
        binding.imgContact.visibility = if (FeedbackUnit.isSupportContact) View.VISIBLE else View.GONE
        binding.imgContact.setOnClickListener { ContactDialog(requireContext()).show() }
        binding.ivScore.setOnClickListener { FeedbackUnit.rateTheApp() }
    }

    private inner class QuestionAdapter : BaseExpandableListAdapter() {
        override fun getGroupCount() = shown.size
        override fun getChildrenCount(groupPosition: Int) = 1
        override fun getGroup(groupPosition: Int): Any = shown[groupPosition]
        override fun getChild(groupPosition: Int, childPosition: Int): Any = shown[groupPosition].answer
        override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
        override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
        override fun hasStableIds() = false
        override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
            val item = ItemGroupBinding.inflate(layoutInflater, parent, false)
            item.tvTitle.text = shown[groupPosition].name
            item.ivArrow.rotation = if (isExpanded) 90f else 0f
            return item.root
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            val item = ItemChildBinding.inflate(layoutInflater, parent, false)
            item.tvContext.text = shown[groupPosition].answer
            return item.root
        }
    }
}
