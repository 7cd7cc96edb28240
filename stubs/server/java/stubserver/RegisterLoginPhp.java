// Stand-in backend for the app's HTTP API: the actions of HttpApi/registerLogin.php.
package stubserver;

import org.json.JSONObject;

import java.net.URLEncoder;

import static stubserver.StubServer.json;
import static stubserver.StubServer.msg;

class RegisterLoginPhp {

    /** UserBean 的字段，也是 editOneMemberInfo 可改的字段 */
    static final String[] USER_FIELDS = {"face", "nickname", "fullname", "sex", "birthday", "myheight", "weight",
            "educationLevel", "memberLevel", "province", "city", "county", "weixinOpenId", "qqOpenId"};

    static final String CODE_REFUSED = "验证失效,请重新获取验证码";

    static Object handle(StubServer srv, String action, StubServer.Req r) throws Exception {
        Store s = srv.store;
        Store.Member m;
        switch (action) {
            case "login":
                String type = r.get("theType"), code = r.get("theCode");
                if (type.equals("3")) {
                    int i = code.indexOf("|A+B|");
                    m = s.memberBy("tel", i < 0 ? code : code.substring(0, i));
                    if (m == null) return json("message", "", "memberId", "0");
                    if (i < 0 || !m.password.equals(code.substring(i + 5))) return json("message", "密码错误", "memberId", "");
                    if (!r.get("qqOpenId").isEmpty()) m.qqOpenId = r.get("qqOpenId");
                    if (!r.get("wxOpenIdb").isEmpty()) m.weixinOpenId = r.get("wxOpenIdb");
                } else {
                    m = s.memberBy(type.equals("1") ? "qq" : "wx", code);
                    if (m == null) return json("message", "该账号未绑定手机号", "memberId", "");
                }
                if (!r.get("isAllowLuck").isEmpty()) m.isAllowLuck = r.get("isAllowLuck");
                return json("message", "", "memberId", m.id);
            case "getOneMemberInfo":
                m = s.member(r.get("memberId"));
                if (m == null) return "";
                JSONObject u = new JSONObject();
                for (String f : USER_FIELDS) {
                    u.put(f, Store.Member.class.getField(f).get(m));
                }
                return u;
            case "getTelCode":
                String tel = r.get("tel");
                if (!tel.matches("1\\d{10}")) return msg("手机号格式不正确");
                if (r.get("sendType").equals("3") && s.memberBy("tel", tel) != null) return msg("该手机号已注册");
                if (r.get("sendType").equals("2") && s.memberBy("tel", tel) == null) return msg("该手机号未注册");
                String sms = String.format("%06d", s.random.nextInt(1000000));
                s.smsCodes.put(tel, sms);
                System.out.println("[SMS] " + tel + " 验证码: " + sms);
                return msg("");
            case "ckMemeberIsExists":
                m = s.memberBy("tel", r.get("theCode"));
                return m == null ? json("message", "该手机号未注册", "memberId", "0") : json("message", "", "memberId", m.id);
            case "addOneMemeber":
                String phone = r.get("mobilePhone"), pw = r.get("password");
                if (!phone.matches("1\\d{10}")) return msg("手机号格式不正确");
                if (pw.length() < 6 || pw.length() > 40) return msg("密码长度应为6-40位");
                if (s.memberBy("tel", phone) != null) return msg("该手机号已注册");
                if (!r.get("code").equals(s.smsCodes.get(phone))) return msg(CODE_REFUSED);
                s.smsCodes.remove(phone);
                m = new Store.Member();
                m.id = s.newId();
                m.mobilePhone = phone;
                m.password = pw;
                s.members.add(m);
                return json("message", "", "memberId", m.id);
            case "editOneMemberInfo":
                m = s.member(r.get("memberId"));
                if (m == null) return json("message", "", "memberId", "0");
                // 改密码要带上发到该会员手机的验证码
                if (r.p.containsKey("password") && !r.get("code").equals(s.smsCodes.remove(m.mobilePhone))) return msg(CODE_REFUSED);
                for (String f : USER_FIELDS) {
                    if (r.p.containsKey(f)) Store.Member.class.getField(f).set(m, r.get(f));
                }
                if (r.p.containsKey("password")) m.password = r.get("password");
                return json("message", "", "memberId", m.id);
            case "getAgreementHtml":
                return json("thehtml", URLEncoder.encode(s.agreement.replace("\n", "<br />"), "UTF-8"));
            default:
                return null;
        }
    }
}
