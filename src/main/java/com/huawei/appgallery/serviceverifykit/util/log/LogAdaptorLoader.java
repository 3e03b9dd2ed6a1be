package com.huawei.appgallery.serviceverifykit.util.log;

public class LogAdaptorLoader {
    static {
        // A missing class is ignored, so initialising this class never fails for that reason.
        try {
            // Loads the log adaptor class if it is on the classpath.
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
        } catch (ClassNotFoundException unused) {
        }
    }
}
