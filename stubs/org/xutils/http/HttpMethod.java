// Stands in for xUtils3's HttpMethod (org.xutils.http): the request methods.
package org.xutils.http;

public enum HttpMethod {
    GET, POST
}
