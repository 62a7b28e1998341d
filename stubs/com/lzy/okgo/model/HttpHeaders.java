/* Stand-in for OkGo's header map (OkGo is not served here). */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
