// Stand-in backend for the app's HTTP API: the actions of HttpApi/problem.php (study, exams, lottery, records).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.date;
import static stubserver.StubServer.json;
import static stubserver.StubServer.msg;

class ProblemPhp {

    static final String[] LUCK_TITLES = {"", "一等奖", "二等奖", "三等奖", "四等奖", "幸运奖"};
    static final String[] LUCK_MONEY = {"0", "50", "20", "10", "5", "2"};

    static Object handle(StubServer srv, String action, StubServer.Req r) throws Exception {
        Store s = srv.store;
        String memberId = r.get("memberId");
        JSONArray a = new JSONArray();
        Store.Exam e;
        switch (action) {
            case "getProblemSort":
                for (Store.Sort t : s.sorts) {
                    if (!inSort(s, t.id).isEmpty()) a.put(json("id", t.id, "sortName", t.sortName, "picture", t.picture));
                }
                return a;
            case "getOneExam": {
                String sort = r.get("sort"), d = r.get("difficultyDegree");
                List<Store.Problem> pool = new ArrayList<>();
                for (Store.Problem p : s.problems) {
                    if ((sort.equals("0") || p.sort.equals(sort)) && (d.equals("0") || p.difficultyDegree.equals(d))) pool.add(p);
                }
                if (pool.size() < 3) return msg("该分类和难度的题目不足，请换一个试试");
                Collections.shuffle(pool, s.random);
                for (Store.Problem p : pool.subList(0, Math.min(10, pool.size()))) {
                    // 测评的分类和难度随题目带回 saveOneExam
                    a.put(problem(p).put("sort", sort).put("difficultyDegree", d));
                }
                return json("message", "", "list", a);
            }
            case "saveOneExam": {
                Store.Member m = s.member(memberId);
                if (m == null) return msg("请先登录");
                JSONArray qs = new JSONArray(r.get("examJson"));
                if (qs.length() == 0) return msg("没有答题数据");
                e = new Store.Exam();
                e.id = s.newId();
                e.memberId = memberId;
                String sort = qs.getJSONObject(0).optString("sort");
                e.sort = s.sort(sort) == null ? "0" : sort;
                e.difficultyDegree = e.sort.equals("0") ? "0" : qs.getJSONObject(0).optString("difficultyDegree");
                e.userTime = StubServer.num(r.get("userTime"));
                for (int i = 0; i < qs.length(); i++) {
                    JSONObject q = qs.getJSONObject(i);
                    Store.Problem p = s.problem(q.optString("id"));
                    if (p == null) continue;
                    Set<String> given = new HashSet<>(), ok = new HashSet<>();
                    for (String x : (q.isNull("userAnswer") ? "" : q.optString("userAnswer")).split(",")) {
                        if (!x.trim().isEmpty()) given.add(x.trim());
                    }
                    for (Store.Option o : p.options) {
                        if (o.isOk.equals("1")) ok.add(o.id);
                    }
                    e.total++;
                    e.answered += given.isEmpty() ? 0 : 1;
                    if (given.equals(ok)) {
                        e.right++;
                    } else {
                        e.wrong.add(p.id);
                        Store.ErrorRecord er = error(s, memberId, p.id);
                        if (er == null) {
                            er = new Store.ErrorRecord();
                            er.id = s.newId();
                            er.memberId = memberId;
                            er.problemId = p.id;
                            s.errors.add(er);
                        }
                        er.errorNum++;
                        er.studied = false;
                    }
                }
                if (e.total == 0) return msg("没有答题数据");
                e.score = Math.round(100f * e.right / e.total);
                e.luckState = e.score < 60 ? -1 : !"1".equals(m.isAllowLuck) ? -2 : (e.luckId = Integer.parseInt(s.newId()));
                s.exams.add(e);
                return json("message", "", "examId", e.id);
            }
            case "getOneExamLog":
                e = s.exam(r.get("examId"));
                if (e == null || !e.memberId.equals(memberId)) return "";
                return json("id", e.id, "memberId", e.memberId, "sort", e.sort, "difficultyDegree", e.difficultyDegree,
                        "addDate", date(e.time, "yyyy-MM-dd HH:mm:ss"), "score", "" + e.score, "problemTrueNum", "" + e.right,
                        "problemFalseNum", "" + (e.total - e.right), "scoreNote", note(e.score),
                        "userTimeTxt", e.userTime / 60 + "分" + e.userTime % 60 + "秒", "luckState", e.luckDrawn ? -3 : e.luckState);
            case "getOneExamErrorlog":
                e = s.exam(r.get("examId"));
                if (e == null || !e.memberId.equals(memberId)) return msg("没有该测评记录");
                if (e.wrong.isEmpty()) return msg("本次没有错题");
                for (String id : e.wrong) {
                    a.put(problem(s.problem(id)).put("errorNum", "" + error(s, memberId, id).errorNum));
                }
                return json("message", "", "list", a);
            case "addOneShare":
                e = s.exam(r.get("examId"));
                if (e == null || !e.memberId.equals(memberId)) return json("state", "no", "message", "没有该测评记录");
                Store.Share sh = new Store.Share();
                sh.memberId = memberId;
                sh.examId = e.id;
                s.shares.add(sh);
                return json("state", "yes", "message", "");
            case "completeOneLuck": {
                e = null;
                for (Store.Exam x : s.exams) {
                    if (x.luckId > 0 && r.get("luckId").equals("" + x.luckId) && x.memberId.equals(memberId)) e = x;
                }
                // 拒绝时也带上 luckType 等（客户端先解析它们，再提示 message）
                String refused = e == null ? "没有该抽奖机会" : e.luckDrawn ? "您已经抽过奖" : "";
                if (!refused.isEmpty()) return json("message", refused, "luckType", "0", "luckMoney", "0", "theCode", "");
                e.luckDrawn = true;
                int t = s.random.nextInt(6);
                String code = "";
                if (t > 0) {
                    for (int i = 0; i < 8; i++) code += "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(s.random.nextInt(32));
                    Store.Prize pz = new Store.Prize();
                    pz.memberId = memberId;
                    pz.luckId = "" + e.luckId;
                    pz.luckType = "" + t;
                    pz.luckTitle = LUCK_TITLES[t];
                    pz.luckMoney = LUCK_MONEY[t];
                    pz.theCode = code;
                    s.prizes.add(pz);
                }
                return json("message", "", "luckType", "" + t, "luckMoney", LUCK_MONEY[t], "theCode", code);
            }
            case "getMyRedPacket":
                for (Store.Prize pz : s.prizes) {
                    if (pz.memberId.equals(memberId)) a.put(json("theCode", pz.theCode, "luckTitle", pz.luckTitle,
                            "luckMoney", pz.luckMoney, "luckTime", date(pz.time, "yyyy-MM-dd HH:mm")));
                }
                return a;
            case "getMyShare":
                for (Store.Share x : s.shares) {
                    if (!x.memberId.equals(memberId)) continue;
                    e = s.exam(x.examId);
                    a.put(json("addDate", date(x.time, "yyyy-MM-dd"), "score", "" + e.score, "sort", e.sort, "sortName", sortName(s, e.sort)));
                }
                return a;
            case "getExamRanking": {
                long from = periodStart(r.get("theType"));
                Map<String, Integer> n = new HashMap<>();
                for (Store.Exam x : s.exams) {
                    if (x.time >= from) n.put(x.memberId, n.getOrDefault(x.memberId, 0) + x.answered);
                }
                List<Store.Member> ms = new ArrayList<>();
                for (Store.Member m : s.members) {
                    if (n.getOrDefault(m.id, 0) > 0) ms.add(m);
                }
                ms.sort(new Comparator<Store.Member>() {
                    @Override
                    public int compare(Store.Member x, Store.Member y) {
                        return n.get(y.id) - n.get(x.id);
                    }
                });
                for (Store.Member m : ms) {
                    String name = m.nickname.isEmpty() ? m.mobilePhone.substring(0, 3) + "****" + m.mobilePhone.substring(7) : m.nickname;
                    a.put(json("face", m.face, "nickname", name, "allProblemNum", "" + n.get(m.id), "memberLevel", m.memberLevel));
                }
                return a;
            }
            case "getOneProblemOnStudy": {
                List<Store.Problem> ps = inSort(s, r.get("sort"));
                // 未知分类用全部题目，不回 message（客户端会无限重试）
                if (ps.isEmpty()) ps = s.problems;
                int n = ps.size(), pos = 0, yes = 0;
                boolean back = r.get("theType").equals("1");
                Store.StudyLog cur = studyLog(s, memberId, null, r.get("logId"));
                if (cur == null) {
                    while (pos < n && studyLog(s, memberId, ps.get(pos).id, null) != null) pos++;
                    pos += back ? -1 : 0;
                } else {
                    pos = ps.indexOf(s.problem(cur.problemId)) + (back ? -1 : 1);
                }
                pos = Math.max(0, Math.min(n - 1, pos));
                for (Store.Problem p : ps) {
                    Store.StudyLog l = studyLog(s, memberId, p.id, null);
                    yes += l != null && l.isComplete.equals("1") ? 1 : 0;
                }
                Store.StudyLog l = studyLog(s, memberId, ps.get(pos).id, null);
                return json("message", "", "logId", l == null ? "0" : l.id, "cweizhi", "" + (pos + 1), "maxweizhi", "" + n,
                        "isComplete", l == null ? "0" : l.isComplete, "yesNum", "" + yes, "noNum", "" + (n - yes), "problem", problem(ps.get(pos)));
            }
            case "saveOneProblemOnStudy": {
                Store.StudyLog l = studyLog(s, memberId, null, r.get("logId"));
                if (l == null) {
                    Store.Problem p = s.problem(new JSONObject(r.get("problemJson")).optString("id"));
                    if (p == null) return msg("没有该题目");
                    l = studyLog(s, memberId, p.id, null);
                    if (l == null) {
                        l = new Store.StudyLog();
                        l.id = s.newId();
                        l.memberId = memberId;
                        l.sort = p.sort;
                        l.problemId = p.id;
                        s.studyLogs.add(l);
                    }
                }
                l.isComplete = r.get("isComplete").equals("1") ? "1" : "0";
                l.time = System.currentTimeMillis();
                return msg("");
            }
            case "getErrorProblemList":
                for (Store.ErrorRecord er : s.errors) {
                    if (er.memberId.equals(memberId) && !er.studied) a.put(problem(s.problem(er.problemId)).put("logId", er.id));
                }
                return a;
            case "saveErrorProblemStudy":
                for (Store.ErrorRecord er : s.errors) {
                    if (er.id.equals(r.get("theId"))) {
                        er.studied = true;
                        return msg("");
                    }
                }
                return msg("没有该错题记录");
            case "getStudyStatistics": {
                Set<String> days = new HashSet<>();
                Map<String, Integer> per = new HashMap<>();
                for (Store.StudyLog l : s.studyLogs) {
                    if (l.memberId.equals(memberId) && date(l.time, "yyyy-M").equals(r.get("theMonth"))) {
                        days.add(date(l.time, "yyyy-MM-dd"));
                        per.put(l.sort, per.getOrDefault(l.sort, 0) + 1);
                    }
                }
                for (Store.Sort t : s.sorts) {
                    if (per.containsKey(t.id)) a.put(json("picture", t.picture, "sortName", t.sortName, "problemNum", "" + per.get(t.id)));
                }
                return json("dayNum", "" + days.size(), "optionList", a);
            }
            case "getExamStatistics": {
                Set<String> days = new HashSet<>();
                JSONArray diy = new JSONArray();
                int n = 0, secs = 0;
                for (Store.Exam x : s.exams) {
                    if (!x.memberId.equals(memberId) || !date(x.time, "yyyy-M").equals(r.get("theMonth"))) continue;
                    String day = date(x.time, "yyyy-MM-dd");
                    days.add(day);
                    n++;
                    secs += x.userTime;
                    if (x.sort.equals("0")) {
                        a.put(json("addDate", day, "score", "" + x.score, "problemNum", "" + x.total));
                    } else {
                        diy.put(json("difficultyDegree", x.difficultyDegree, "score", "" + x.score, "problemNum", "" + x.total,
                                "addDate", day, "sortName", sortName(s, x.sort)));
                    }
                }
                return json("dayNum", "" + days.size(), "testNum", "" + n, "userTimeNum", "" + secs / 60, "randList", a, "diyList", diy);
            }
            default:
                return null;
        }
    }

    static JSONObject problem(Store.Problem p) throws JSONException {
        JSONArray opts = new JSONArray();
        for (Store.Option o : p.options) {
            opts.put(json("id", o.id, "optionTile", o.optionTile, "theGroup", o.theGroup, "isOk", o.isOk, "problemId", p.id));
        }
        JSONObject j = json("id", p.id, "title", p.title, "titlePic", p.titlePic, "annotation", p.annotation, "sort", p.sort,
                "difficultyDegree", p.difficultyDegree, "theType", p.theType, "optionList", opts);
        for (int i = 0; i < 5; i++) {
            j.put("groupPic" + (i + 1), p.groupPic[i]);
        }
        return j;
    }

    static List<Store.Problem> inSort(Store s, String sort) {
        List<Store.Problem> ps = new ArrayList<>();
        for (Store.Problem p : s.problems) {
            if (p.sort.equals(sort)) ps.add(p);
        }
        return ps;
    }

    /** 按题目或按记录 id 找会员的学习记录 */
    static Store.StudyLog studyLog(Store s, String memberId, String problemId, String logId) {
        for (Store.StudyLog l : s.studyLogs) {
            if (l.memberId.equals(memberId) && (l.problemId.equals(problemId) || l.id.equals(logId))) return l;
        }
        return null;
    }

    static Store.ErrorRecord error(Store s, String memberId, String problemId) {
        for (Store.ErrorRecord er : s.errors) {
            if (er.memberId.equals(memberId) && er.problemId.equals(problemId)) return er;
        }
        return null;
    }

    static String sortName(Store s, String id) {
        Store.Sort t = s.sort(id);
        return t == null ? "" : t.sortName;
    }

    static String note(int score) {
        return score < 60 ? "成绩较差，要多学习健康知识哦" : score <= 70 ? "成绩中等，还有进步空间"
                : score < 90 ? "成绩良好，继续努力" : "成绩优秀，你是健康达人";
    }

    static long periodStart(String type) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        switch (type) {
            case "1":
                break;
            case "2":
                c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                break;
            case "3":
                c.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case "4":
                c.set(Calendar.DAY_OF_YEAR, 1);
                break;
            default:
                return 0;
        }
        return c.getTimeInMillis();
    }
}
