// Stands in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): reroutes requests by their Domain-Name header.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    /**
     * Adds the interceptor: a request with a "Domain-Name: key" header loses the header and, when
     * the key was put, goes to that scheme/host/port (the domain's path, if any, goes in front).
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(reroute(chain.request())));
    }

    private Request reroute(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) {
            return request;
        }
        Request.Builder newRequest = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name);
        if (domain != null) {
            String prefix = domain.encodedPath().endsWith("/")
                    ? domain.encodedPath().substring(0, domain.encodedPath().length() - 1)
                    : domain.encodedPath();
            newRequest.url(request.url().newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port())
                    .encodedPath(prefix + request.url().encodedPath())
                    .build());
        }
        return newRequest.build();
    }
}
