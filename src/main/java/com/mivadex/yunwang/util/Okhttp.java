/*
 * Static HTTP helpers built on the OkHttpUtils builders. Each method builds one request (GET, form
 * POST, JSON POST, DELETE, PUT, multipart upload or file download), adds headers and executes it.
 * Before handing the result to a caller-supplied CallBac or FileCallBac, it logs the URL, the
 * parameters and the reply. The token and user id are cached in static fields and read lazily from
 * MyApplication.sp, so setTokenId and setUserID must run before authenticated calls can carry
 * them. Form posts are signed: the parameters are sorted by key into a k=v&k=v string, passed
 * through MD5Util.encrypt, RSA-encrypted with Constant.PUCLIC_KEY and Base64-encoded, then added
 * back as a signature field.
 */
package com.mivadex.yunwang.util;

import android.net.Uri;
import android.text.TextUtils;

import com.mivadex.yunwang.MyApplication;
import com.zj.public_lib.lib.okhttp.OkHttpUtils;
import com.zj.public_lib.lib.okhttp.builder.GetBuilder;
import com.zj.public_lib.lib.okhttp.builder.OtherRequestBuilder;
import com.zj.public_lib.lib.okhttp.builder.PostFormBuilder;
import com.zj.public_lib.lib.okhttp.builder.PostStringBuilder;
import com.zj.public_lib.lib.okhttp.callback.FileCallBack;
import com.zj.public_lib.lib.okhttp.callback.StringCallback;
import com.zj.public_lib.lib.okhttp.exception.ApiException;
import com.zj.public_lib.utils.Logutil;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class Okhttp {
    //全局的标志
    public static final String AUTHORIZATION = "token";
    /**
     * Header name sent together with TENANTID_VALUE on postJSON, delete, put and putJSON only;
     * get, postString and the file methods do not send it.
     */
    private static final String TENANTID = "TenantId";
    private static final String TENANTID_VALUE = "aaa";
    /**
     * Token cache filled by getTokenId and setTokenId; being public, assigning it directly changes
     * what requests send without touching the stored preference.
     */
    public static String tokenId;
    public static String userID;
    private static String usermark;
    /**
     * Download target folder, fixed once when the class is first loaded; downloadFile writes each
     * file into it under the caller's file name.
     */
    private static String destFileDir = FileUtils.getSDCardPath();
    //Get的网络请求
    public static void get(final boolean isTokenId, final String url, Map param, final CallBac callBac){
        // Each key and value is stringified with +"" (so a null value becomes "null") and
        // percent-encoded by Uri.encode before sorting, e.g. {q:"a b", id:3} gives
        // url?id=3&q=a%20b; a null param requests url unchanged.
        String requestUrl;
        if (param!=null){
            //参数值要编码后才能放进地址
            Map<String, String> query = new HashMap<>();
            for (Object key : param.keySet()) {
                query.put(Uri.encode(key + ""), Uri.encode(param.get(key) + ""));
            }
            requestUrl = url + "?" + getUrlParamsByMap(query);
            Logutil.e("Param="+param);
        }else {
            requestUrl=url;
        }
        GetBuilder getBuilder = OkHttpUtils.get().url(requestUrl);
        // The GET token header carries a "Bearer " prefix; with isTokenId false no auth header is
        // added at all.
        if (isTokenId) getBuilder.addHeader(AUTHORIZATION,"Bearer "+getTokenId());
        // Both branches only log and forward to callBac unchanged, so callBac must be non-null.
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call,  ApiException e, int code) {
                Logutil.e("URL=" + url);
                Logutil.e("服务器异常=" + e.getDisplayMessage());
                callBac.onError(call, e, code);
            }
            @Override
            public void onResponse(String response,int id) {
                Logutil.e("URL=" + url);
                Logutil.e("返回信息=" + response);
                callBac.onResponse(response, id);
            }
        });
    }
    //Post 的网络请求
    public static void postString(boolean istokenId,final String url, final Map<String, String> param, final CallBac callBac){
        // Mutates the caller's map: app=1 is added before signing, so it is part of the signed
        // string, while signature is added afterwards and is not. Example: {b:2, a:1} signs
        // a=1&app=1&b=2.
        if (param!=null){
            param.put("app","1");
            String paramsByMap = getUrlParamsByMap(param);
            Logutil.e("dev=====参数拼接=" + paramsByMap);
            String md5 = MD5Util.encrypt(paramsByMap);
            Logutil.e("dev======md5==" + md5);
            String signature = "";
            // sPubEncrypt catches its own errors and returns null, so on failure the signature
            // field carries null rather than the empty default.
            try {
                signature = sPubEncrypt(md5);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logutil.e("dev====signature=" + signature);
            param.put("signature", signature);
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        // Form posts send the raw token with no "Bearer " prefix, plus a USERID header; both are
        // "" when nothing is stored.
        if (istokenId){
            postFormBuilder.addHeader(AUTHORIZATION,""+getTokenId());
            postFormBuilder.addHeader("USERID",""+getUserID());
        }
        if (param!=null){
            // Fields go in the map's own iteration order, not the sorted order used for signing.
            for (Map.Entry<String, String> entry : param.entrySet()) {
                Logutil.e("dev===key =" + entry.getKey() + " value==" + entry.getValue());
                postFormBuilder = postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call,  ApiException e, int code) {
                Logutil.e("URL=" + url);
                // The logged parameters here already include the added app and signature fields.
                Logutil.e("参数=" + getUrlParamsByMap(param));
                Logutil.e("服务器异常=" + e.getDisplayMessage());
                callBac.onError(call, e, code);
            }
            @Override
            public void onResponse(String response,int id) {
                Logutil.e("URL=" + url);
                Logutil.e("参数=" + getUrlParamsByMap(param));
                Logutil.e("返回信息=" + response);
                callBac.onResponse(response, id);
            }
        });
    }
    //Post的json传参的网络请求
    public static void postJSON(final boolean istokenId, final String url, final JSONObject json, final CallBac callBac){
        // json must be non-null, since its toString() is the body; it is sent as UTF-8
        // application/json with the tenant header on every call.
        PostStringBuilder postStringBuilder = OkHttpUtils
                .postString().url(url)
                .addHeader(TENANTID, TENANTID_VALUE);
        if (istokenId){
            postStringBuilder.addHeader(AUTHORIZATION,"Bearer " +getTokenId());
        }

        postStringBuilder
                .content(json.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, ApiException e, int code) {
                        Logutil.e("URL=" + url);
                        Logutil.e("参数=" + json.toString());
                        Logutil.e("服务器异常=" + e.getDisplayMessage());
                        callBac.onError(call, e, code);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Logutil.e("URL=" + url);
                        Logutil.e("参数=" + json.toString());
                        Logutil.e("返回信息=" + response);
                        callBac.onResponse(response, id);
                    }
                });
    }
    //Delete 的网络请求
    public static void delete(boolean istokenId, final String url, final Map param, final CallBac callBac){
        // The DELETE body is getParam's JSON text, so a null or empty map sends {}.
        OtherRequestBuilder requestBuilder = OkHttpUtils.delete().url(url).addHeader(TENANTID, TENANTID_VALUE);
        if (istokenId){
            requestBuilder.addHeader(AUTHORIZATION,"Bearer " +getTokenId());
        }
        requestBuilder.requestBody(getParam(param)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, ApiException e, int code) {
                Logutil.e("URL=" + url);
                Logutil.e("参数=" + getParam(param));
                Logutil.e("服务器异常=" + e.getDisplayMessage());
                callBac.onError(call, e, code);
            }
            @Override
            public void onResponse(String response, int code) {
                Logutil.e("URL=" + url);
                Logutil.e("参数=" + getParam(param));
                Logutil.e("返回信息=" + response);
                callBac.onResponse(response, code);
            }
        });
    }
    //Put 的网络请求
    public static void put(final String url, final Map param, final CallBac callBac){
        // With a null param no body is built, no request is sent and callBac is never called.
        // Whenever a request is sent, it carries the Bearer token header whether or not a token is
        // stored.
        RequestBody body = null;
        if (param!=null){
            body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8")
                    , getParam(param));
        }
        if (body!=null){
            OkHttpUtils.put().url(url).requestBody(body)
                    .addHeader(TENANTID,TENANTID_VALUE)
                    .addHeader(AUTHORIZATION,"Bearer " +getTokenId())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, ApiException e, int code) {
                    Logutil.e("URL=" + url);
                    Logutil.e("参数=" + getParam(param));
                    Logutil.e("服务器异常=" + e.getDisplayMessage());
                    callBac.onError(call, e, code);
                }
                @Override
                public void onResponse(String response, int code) {
                    Logutil.e("URL=" + url);
                    Logutil.e("参数=" + getParam(param));
                    Logutil.e("返回信息=" + response);
                    callBac.onResponse(response, code);
                }
            });
        }
    }
    //Put 的网络请求
    public static void putJSON(final String url, final JSONObject param, final CallBac callBac){
        // Same flow as put, but the body is the JSON object's own text; a null param likewise
        // sends nothing and never calls back.
        RequestBody body = null;
        if (param!=null){
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
        }
        if (body!=null){
                OkHttpUtils.put().url(url).requestBody(body)
                        .addHeader(TENANTID,TENANTID_VALUE)
                        .addHeader(AUTHORIZATION,"Bearer " +getTokenId())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, ApiException e, int code) {
                        Logutil.e("URL=" + url);
                        Logutil.e("参数=" + param.toString());
                        Logutil.e("服务器异常=" + e.getDisplayMessage());
                        callBac.onError(call, e, code);
                    }
                    @Override
                    public void onResponse(String response, int code) {
                        Logutil.e("URL=" + url);
                        Logutil.e("参数=" + param.toString());
                        Logutil.e("返回信息=" + response);
                        callBac.onResponse(response, code);
                    }
                });
        }
    }
    //上传文件
    public static void postFile(final String url, final File file, final CallBac callBac){
        // Multipart upload under the form field picturefile, named after the file itself; file
        // must be non-null and no tenant header is sent.
        OkHttpUtils.post()
                .addFile("picturefile",file.getName(),file)
                .url(url)
                .addHeader(AUTHORIZATION,"Bearer " +getTokenId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, ApiException e, int code) {
                        Logutil.e("URL=" + url);
                        Logutil.e("服务器异常=" + e.getDisplayMessage());
                        callBac.onError(call,e,code);
                    }
                    @Override
                    public void onResponse(String response, int code) {
                        Logutil.e("URL=" + url);
                        Logutil.e("返回信息=" + response);
                        callBac.onResponse(response, code);
                    }
                });
    }

    /**
     * Signs params like postString but without adding app=1, writes signature back into the
     * caller's map, and sends the file under picturefile with no auth or tenant header.
     */
    public static void postFileParams(final String url, final File file,final Map params,final CallBac callBac){
        if (params!=null){
            String paramsByMap = getUrlParamsByMap(params);
            Logutil.e("dev=====参数拼接=" + paramsByMap);
            String md5 = MD5Util.encrypt(paramsByMap);
            Logutil.e("dev======md5==" + md5);
            String signature = "";
            try {
                signature = sPubEncrypt(md5);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logutil.e("dev====signature=" + signature);
            params.put("signature", signature);
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .addFile("picturefile", file.getName(), file);
        postFormBuilder.url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, ApiException e, int code) {
                Logutil.e("URL=" + url);
                Logutil.e("文件的名称=" + file.getName());
                Logutil.e("参数=" + params);
                Logutil.e("服务器异常=" + e.getDisplayMessage());
                callBac.onError(call, e, code);
            }
            @Override
            public void onResponse(String response, int code) {
                Logutil.e("URL=" + url);
                Logutil.e("文件的名称=" + file.getName());
                Logutil.e("参数=" + params);
                Logutil.e("返回信息=" + response);
                callBac.onResponse(response, code);
            }
        });


    }
    /**
     * 下载单个文件
     * @param url
     * @param fileName
     */
    public static void downloadFile(final String url, final String fileName, final FileCallBac callBac) {
        // Plain GET with no headers; the body is saved as destFileDir/fileName. Progress reaches
        // callBac only after FileCallBack's own inProgress has run.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(destFileDir, fileName) {
                    @Override
                    public void onError(Call call, ApiException e, int code) {
                        callBac.onError(call, e, code);
                    }
                    @Override
                    public void onResponse(File response, int code) {
                        callBac.onResponse(response, code);
                    }
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        callBac.inProgress(progress, total, id);
                    }
                });
    }

    //获取tokenid
    public static String getTokenId() {
        // The tokenid preference (default "") is read only while the cache is empty, so a
        // non-empty token is loaded once while an empty one is re-read on every call.
        if (TextUtils.isEmpty(tokenId))tokenId = MyApplication.sp.getString("tokenid", "");
        return tokenId;
    }
    //获取userid
    public static String getUserID(){
        if (TextUtils.isEmpty(userID))userID = MyApplication.sp.getString("userID","");
        return userID;
    }
    //保存tokenid
    public static void setTokenId(String token){
        // commit() writes synchronously before the cache is updated, so the token survives a
        // restart and the next getTokenId returns it immediately.
        MyApplication.sp.edit().putString("tokenid",token).commit();
        tokenId=token;
    }
    //保存userid
    public static void setUserID(String userId){
        // Same persist-then-cache order as setTokenId, under the userID preference key.
        MyApplication.sp.edit().putString("userID",userId).commit();
        userID=userId;
    }
    /**
     * Builds a flat JSON object from map. Keys must be Strings: any other key type throws
     * ClassCastException, which is not caught here. Each value becomes its string form, so 5
     * becomes "5" and null becomes "null". A null or empty map yields {}.
     */
    private static String getParam(Map map) {
        JSONObject parms_json = new JSONObject();
        if (map != null && map.size() != 0) {
            Set set = map.keySet();
            Iterator it = set.iterator();
            while (it.hasNext()) {
                try {
                    String next = (String) it.next();
                    String o = map.get(next) + "";
                    parms_json.put(next, o);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return parms_json.toString();
    }
    //参数生成签名提交的方法
    public static String getUrlParamsByMap(Map<String, String> map) {
        // Returns "" for a null or empty map. Otherwise keys are sorted so the same parameters
        // always give the same signing string, e.g. {token:x, a:1} gives a=1&token=x. Values are
        // not encoded here.
        if (map == null || map.isEmpty()) {
            return "";
        }
        map = sortMapByKey(map);
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue());
            sb.append("&");
        }
        String s = sb.toString();
        // Removes the trailing & left by the loop.
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
    /**
     * Returns null, not an empty map, for null or empty input; its caller here only reaches it
     * with a non-empty map.
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, String> sortMap = new TreeMap<String, String>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }
    //按key排序的比较器
    static class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            // Plain String.compareTo is case-sensitive UTF-16 order, so "B" sorts before "a" and
            // "a10" before "a2"; a null key would throw.
            return o1.compareTo(o2);
        }
    }
    /**
     * RSA-encrypts content with the key from Constant.PUCLIC_KEY using PKCS#1 v1.5 padding and
     * returns the Base64 text. Any error is caught and null is returned, including input longer
     * than the key size in bytes minus 11.
     */
    public static String sPubEncrypt(String content) {
        Cipher cipher;
        String signature = null;
        try {
            try {
                PublicKey publicKey = RSACodeHelper.getPublicKey(Constant.PUCLIC_KEY);
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                byte[] plain_text = content.getBytes("utf-8");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                byte[] enBytes = cipher.doFinal(plain_text);
                signature = RSACodeHelper.base64Enc(enBytes);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return signature;
    }
    /**
     * Same shape as CallBac, but the success result has type T instead of a string.
     */
    public interface ObjectCallBac<T>{
       void onError(Call call,  ApiException e, int code);
       void onResponse(T t, int id);
   }
    /**
     * Receives the raw response text from every request method here except downloadFile.
     */
    public interface CallBac{
       void onError(Call call, ApiException e, int code);
       void onResponse(String response, int id);
   }
    /**
     * Used by downloadFile: onResponse gets the saved file, and inProgress receives progress,
     * total and id exactly as FileCallBack reports them.
     */
    public interface FileCallBac{
        void onError(Call call,  ApiException e,  int code);
        void onResponse(File response, int id);
        void inProgress(float progress, long total, int id);
    }
}
