package com.jalnoren.utils;

import java.util.Collection;
import java.util.List;

/** Collection checks. */
public class CollectionUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNoEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** True when index is a valid position in list. */
    public static boolean checkIndex(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }
}
