// Stand-in backend for the app's HTTP API: the in-memory data, seeded from the files in stubs/server/data.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {

    public static class Sort {
        public String id, sortName, picture;
    }

    public static class Option {
        public String id, optionTile, theGroup, isOk;
    }

    public static class Problem {
        public String id, sort, difficultyDegree, theType, title, titlePic, annotation;
        public String[] groupPic = new String[5];
        public List<Option> options = new ArrayList<>();
    }

    public static class Member {
        public String id, mobilePhone, password, isAllowLuck = "0", qqOpenId = "", weixinOpenId = "",
                face = "", nickname = "", fullname = "", sex = "0", birthday = "", myheight = "", weight = "",
                educationLevel = "0", memberLevel = "0", province = "", city = "", county = "";
    }

    public static class Feedback {
        public String memberId, lxfs, content;
        public List<String> pics = new ArrayList<>();
        public long time = System.currentTimeMillis();
    }

    public static class Share {
        public String memberId, examId;
        public long time = System.currentTimeMillis();
    }

    public static class Prize {
        public String memberId, luckId, luckType, luckTitle, luckMoney, theCode;
        public long time = System.currentTimeMillis();
    }

    /** 一次测评；luckId>0 为抽奖机会 */
    public static class Exam {
        public String id, memberId, sort, difficultyDegree;
        public int total, right, answered, score, userTime, luckState, luckId;
        public boolean luckDrawn;
        public List<String> wrong = new ArrayList<>();
        public long time = System.currentTimeMillis();
    }

    /** 错题记录：每个会员每道题一条 */
    public static class ErrorRecord {
        public String id, memberId, problemId;
        public int errorNum;
        public boolean studied;
    }

    public static class StudyLog {
        public String id, memberId, sort, problemId, isComplete;
        public long time = System.currentTimeMillis();
    }

    public final List<Sort> sorts = new ArrayList<>();
    public final List<Problem> problems = new ArrayList<>();
    public final List<String[]> helps = new ArrayList<>();
    public String agreement;
    public final List<Member> members = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final List<Share> shares = new ArrayList<>();
    public final List<Prize> prizes = new ArrayList<>();
    public final List<Exam> exams = new ArrayList<>();
    public final List<ErrorRecord> errors = new ArrayList<>();
    public final List<StudyLog> studyLogs = new ArrayList<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public Random random = new Random();
    private int nextId = 1000;

    public Store(File dataDir) throws IOException {
        for (String[] f : read(new File(dataDir, "sorts.txt"))) {
            Sort s = new Sort();
            s.id = f[0];
            s.sortName = f[1];
            s.picture = f[2];
            sorts.add(s);
        }
        for (String[] f : read(new File(dataDir, "problems.txt"))) {
            Problem p = new Problem();
            p.id = f[0];
            p.sort = f[1];
            p.difficultyDegree = f[2];
            p.title = f[3];
            p.titlePic = f[4];
            p.annotation = f[5];
            String[] pics = f[6].isEmpty() ? new String[0] : f[6].split(",");
            for (int i = 0; i < 5; i++) {
                p.groupPic[i] = i < pics.length ? pics[i] : "";
            }
            int oks = 0;
            for (String t : f[7].split(";")) {
                Option o = new Option();
                o.theGroup = "0";
                if (t.matches("\\d:.*")) {
                    o.theGroup = t.substring(0, 1);
                    t = t.substring(2);
                }
                o.isOk = t.startsWith("*") ? "1" : "0";
                o.optionTile = t.replaceFirst("^\\*", "");
                o.id = p.id + (p.options.size() + 1);
                oks += o.isOk.equals("1") ? 1 : 0;
                p.options.add(o);
            }
            p.theType = pics.length > 0 ? "4" : oks > 1 ? "3" : f[7].equals("*正确;错误") || f[7].equals("正确;*错误") ? "1" : "2";
            problems.add(p);
        }
        helps.addAll(read(new File(dataDir, "help.txt")));
        agreement = new String(Files.readAllBytes(new File(dataDir, "agreement.txt").toPath()), StandardCharsets.UTF_8).trim();
    }

    private static List<String[]> read(File f) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\\|", -1));
            }
        }
        return rows;
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    public Member member(String id) {
        for (Member m : members) {
            if (m.id.equals(id)) return m;
        }
        return null;
    }

    public Member memberBy(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Member m : members) {
            if (value.equals(field.equals("qq") ? m.qqOpenId : field.equals("wx") ? m.weixinOpenId : m.mobilePhone)) return m;
        }
        return null;
    }

    public Problem problem(String id) {
        for (Problem p : problems) {
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    public Sort sort(String id) {
        for (Sort s : sorts) {
            if (s.id.equals(id)) return s;
        }
        return null;
    }

    public Exam exam(String id) {
        for (Exam e : exams) {
            if (e.id.equals(id)) return e;
        }
        return null;
    }
}
