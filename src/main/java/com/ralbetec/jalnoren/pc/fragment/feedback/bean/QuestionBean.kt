/*
 * Plain holder pairing a question's name with its answer text, both defaulting to empty.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.bean

class QuestionBean {

    var name: String=""
    var answer: String =""
}
