/*
 * LogAdaptor subclass passing "SVK" and 1 to its parent; class initialization creates one
 * instance.
 */
package com.huawei.appgallery.serviceverifykit.util.log;

import com.huawei.appgallery.log.LogAdaptor;

public class SvkLogAdaptor extends LogAdaptor {
    static {
        new SvkLogAdaptor();
    }

    public SvkLogAdaptor() {
        super("SVK", 1);
    }
}
