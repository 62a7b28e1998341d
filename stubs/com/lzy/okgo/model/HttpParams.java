/* Stand-in for OkGo's request parameters (OkGo is not served here): form values and file parts. */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();
    public final LinkedHashMap<String, List<File>> files = new LinkedHashMap<String, List<File>>();

    public void put(String key, String value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void putFiles(String key, List<File> list) {
        files.put(key, new ArrayList<File>(list));
    }
}
