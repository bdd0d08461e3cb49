/*
 * Resolves a domain to an IPv4 address through an HTTPS DNS resolver's JSON endpoint, running each
 * lookup on a five-thread pool and returning a Future. Fetched A records go into a per-domain
 * cache shared by all threads. getIpByDomain first asks getIp, which drops entries older than ten
 * minutes and picks one of the rest at random, and it queries the server only when that yields
 * nothing. After a successful response, the new records are cached and getIp is asked again, so
 * every address returned comes from the cache.
 */
package com.jalsalio.tool;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Description: 阿里域名解析。
 */
public class AliDnsUtil {
    private static final String TAG = "AliDnsUtil";

    private static final String dnsUrl = "https://dns.alidns.com/resolve?";
    // 账号ID，作为 uid 参数随解析请求发送
    private static final String USER_ACCOUNT_ID = "YOUR_ACCOUNT_ID";

    private static final AliDnsUtil instance = new AliDnsUtil();

    /**
     * Domain to the IPv4 records fetched for it, written and pruned from several pool threads at
     * once, hence the concurrent map and copy-on-write sets; entries leave only when getIp finds
     * them expired.
     */
    private final Map<String, CopyOnWriteArraySet<DNSResult.Answer>> caches = new ConcurrentHashMap<>();

    /**
     * Lookups queue here, so at most five run at the same time.
     */
    private final ExecutorService mExecutorService = Executors.newFixedThreadPool(5);

    private AliDnsUtil() {
    }

    public static AliDnsUtil getInstance() {
        return instance;
    }

    /**
     * The Future yields a cached address or a freshly fetched one. It yields the domain unchanged
     * when the domain is empty, when the request fails, or when no type 1 record comes back.
     */
    public Future<String> getIpByDomain(final String domain) {
        return mExecutorService.submit(new Callable<String>() {

            @Override
            public String call() throws Exception {
                if (TextUtils.isEmpty(domain)) {
                    Log.w(TAG, "将要获取IP的域名为空");
                    return domain;
                }

                String ip = getIp(domain);
                if (!TextUtils.isEmpty(ip)) {
                    return ip;
                }

                HttpURLConnection connection = null;
                try {
                    // type=1 asks for A (IPv4) records; the domain goes into the query string as
                    // given.
                    String requestPath = dnsUrl + "name=" + domain + "&type=1&uid=" + USER_ACCOUNT_ID;
                    URL url = new URL(requestPath);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5 * 1000);
                    connection.setReadTimeout(5 * 1000);
                    connection.setUseCaches(true);
                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Log.i(TAG, "域名解析请求成功" + domain);

                        BufferedReader bf = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                        StringBuilder builder = new StringBuilder();

                        String temp;
                        while ((temp = bf.readLine()) != null) {
                            builder.append(temp);
                        }
                        bf.close();

                        String result = builder.toString();
                        if (TextUtils.isEmpty(result)) {
                            Log.w(TAG, "dns解析返回空" + domain);
                            return domain;
                        }

                        Gson gson = new Gson();
                        // Gson fills DNSResult by matching JSON keys to field names; an absent
                        // Answer key leaves the list null, which is checked below.
                        DNSResult dnsResult = gson.fromJson(result, DNSResult.class);
                        if (dnsResult != null) {
                            List<DNSResult.Answer> answers = dnsResult.Answer;
                            if (answers != null) {
                                for (DNSResult.Answer answer : answers) {
                                    // type=1是IPV4
                                    if (answer.type == 1) {
                                        answer.time = System.currentTimeMillis();
                                        // putIfAbsent creates the set only for the first record of
                                        // a domain, so concurrent tasks share one set. add ignores
                                        // a record equal to one already held (same name, type and
                                        // data), which keeps the older entry with its timestamp.
                                        caches.putIfAbsent(domain, new CopyOnWriteArraySet<DNSResult.Answer>());
                                        caches.get(domain).add(answer);
                                    }
                                }
                            }
                        } else {
                            Log.w(TAG, "结果转json为null");
                        }

                        // Reading back through getIp, rather than using the parsed answers
                        // directly, applies the same expiry and random pick; with no type 1 record
                        // this gives null and the domain is returned.
                        ip = getIp(domain);
                        if (!TextUtils.isEmpty(ip)) {
                            return ip;
                        }
                    } else {
                        Log.w(TAG, "域名解析请求失败" + domain + " responseCode: " + responseCode);
                    }
                } catch (IOException e) {
                    // Only I/O failures are caught. An unchecked exception, such as a Gson parse
                    // error, leaves call() and surfaces from Future.get as an ExecutionException.
                    Log.e(TAG, "请求dns解析异常 域名: " + domain, e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return domain;
            }
        });
    }

    /**
     * Returns a random unexpired cached address for the domain, or null when nothing fresh is
     * held, pruning expired entries from the shared set along the way.
     */
    private String getIp(String domain) {
        long nowTime = System.currentTimeMillis(); // 当前时间
        CopyOnWriteArraySet<DNSResult.Answer> argAnswers = caches.get(domain);
        List<DNSResult.Answer> answers = new ArrayList<>();
        if (argAnswers != null && argAnswers.size() > 0) {
            for (DNSResult.Answer argAnswer : argAnswers) {
                // Freshness depends only on the time stamped at caching, not on the record's TTL:
                // stored at t=0, an entry is used at t=600000 ms and removed at t=600001. Removing
                // inside the loop is allowed because CopyOnWriteArraySet iterates over a snapshot.
                if (nowTime - argAnswer.time <= 600_000) {
                    answers.add(argAnswer);
                } else {
                    argAnswers.remove(argAnswer);
                }
            }

            if (answers.size() > 0) {
                // The arguments are the last and first valid indexes of answers; an index of -1 is
                // taken as no pick and falls through to null.
                int index = RandomUtil.random(answers.size() - 1, 0);
                if (index != -1) {
                    return answers.get(index).data;
                }
            }
        }
        return null;
    }

    /**
     * Gson target for the resolver's reply. The capitalized field names match the JSON keys, since
     * Gson maps by field name here.
     */
    public static class DNSResult {

        public int Status;
        public boolean TC;
        public boolean RD;
        public boolean RA;
        public boolean AD;
        public boolean CD;
        public Question Question;
        public List<Answer> Answer;

        public static class Question {

            public String name;
            public int type;

        }

        public static class Answer {

            public String name;
            public int type;
            public int TTL;
            public String data;
            /**
             * Not part of the JSON; getIpByDomain sets it when caching and getIp reads it for
             * expiry.
             */
            public long time; // 保存时间

            /**
             * Equality and hashCode use only name, type and data, leaving out TTL and time, so the
             * cache set keeps one entry per distinct record however often it is fetched.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Answer answer = (Answer) o;
                return type == answer.type &&
                        name.equals(answer.name) &&
                        data.equals(answer.data);
            }

            @Override
            public int hashCode() {
                int result = name.hashCode();
                result = 31 * result + type;
                result = 31 * result + data.hashCode();
                return result;
            }
        }

    }
}
