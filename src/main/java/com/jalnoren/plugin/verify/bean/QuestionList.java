package com.jalnoren.plugin.verify.bean;

import java.util.List;

/** The local question bank (raw/data). */
public class QuestionList {
    private List<QuestionBean> qbank;

    public List<QuestionBean> getQbank() {
        return qbank;
    }
}
