/*
 * Holds one lazily created instance that offers two linear searches over lists, each returning the
 * first match. The generic getIndex reads a named field of each element by reflection and wraps
 * the matching index and element in Rsl. When nothing matches, it returns index -1 with no
 * element. The String overload returns the first index equal to code, or -1.
 */
package com.lannevan.soft.beautycatclient.utlis;

import java.lang.reflect.Field;
import java.util.List;

public class ListUtil {
    static ListUtil _ListUtil;

    public static ListUtil getInstance() {
        if (_ListUtil == null) {
            _ListUtil = new ListUtil();
        }
        return _ListUtil;
    }

    private ListUtil() {
    }

    /**
     * Only fields declared on the element's own runtime class are found, not inherited ones. A
     * missing field or a non-String value throws, the exception is printed and that element is
     * skipped. A null code never matches. For example, with [A(code "x"), B(code "y")],
     * getIndex(list, "code", "y") returns index 1 with t set to B.
     */
    public <T> Rsl getIndex(List<T> results, String name, String code) {
        Rsl<T> rsl = new Rsl<>();
        rsl.setIndex(-1);
        for (int i = 0; i < results.size(); i++) {
            try {
                T t = results.get(i);
                Field field = t.getClass().getDeclaredField(name);
                field.setAccessible(true);
                String code1 = (String) field.get(t);
                if (code != null && code.equals(code1)) {
                    rsl.setIndex(i);
                    rsl.setT(t);
                    return rsl;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rsl;
    }

    /**
     * A null element makes equals throw. The exception is caught and printed, and the search goes
     * on with the next element.
     */
    public int getIndex(List<String> list, String code) {
        for (int i = 0; i < list.size(); i++) {
            try {
                if (list.get(i).equals(code)) {
                    return i;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public class Rsl<T> {
        int index;
        T t;

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
