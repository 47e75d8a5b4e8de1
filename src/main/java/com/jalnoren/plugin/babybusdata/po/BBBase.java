package com.jalnoren.plugin.babybusdata.po;

import java.util.ArrayList;
import java.util.List;

/** The base data of the child and device; its one unit holds the values. */
public class BBBase {
    private final List<BBBaseUnit> data = new ArrayList<>();

    public BBBase() {
        data.add(new BBBaseUnit());
    }

    public List<BBBaseUnit> getData() {
        return data;
    }
}
