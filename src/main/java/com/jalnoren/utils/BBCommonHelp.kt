package com.jalnoren.utils

/**
 * Common app actions. showVerify (the parental verify dialog) is not here yet: it reaches the
 * verify area through VerifyPao, which is not written yet.
 */
object BBCommonHelp
