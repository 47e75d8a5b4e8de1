package com.ralbetec.jalnoren.pc.fragment.feedback.widget

/**
 * The help tab of overseas builds (PluginPcFeedback's isUseOverSeaQuestion): the same question
 * screen, whose contact entry follows isSupportContact.
 */
class OverseasProblemFragment : CommonProblemFragment()
