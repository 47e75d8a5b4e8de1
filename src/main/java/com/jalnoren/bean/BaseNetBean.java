package com.jalnoren.bean;

import java.util.List;

/** The app servers' reply: status "1" on success, a message (info) and a list of data. */
public class BaseNetBean<T> {
    private String status;
    private String info;
    private List<T> data;

    public boolean isSuccess() {
        return "1".equals(status);
    }

    public String getInfo() {
        return info;
    }

    public List<T> getData() {
        return data;
    }
}
