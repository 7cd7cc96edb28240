// Stand-in backend for the app's HTTP API: the actions of HttpApi/other.php (upload, feedback, help).
package stubserver;

import org.json.JSONArray;

import java.io.File;
import java.nio.file.Files;

import static stubserver.StubServer.json;
import static stubserver.StubServer.msg;

class OtherPhp {

    static Object handle(StubServer srv, String action, StubServer.Req r) throws Exception {
        Store s = srv.store;
        switch (action) {
            case "uploadPicture":
                if (r.file == null || r.file.length == 0) return msg("没有收到图片");
                String name = r.fileName == null ? "" : r.fileName;
                String ext = name.matches(".*\\.\\w{1,5}") ? name.substring(name.lastIndexOf('.')) : ".jpg";
                String path = "Uploads/" + StubServer.date(System.currentTimeMillis(), "yyyy/MM/")
                        + Long.toHexString(System.currentTimeMillis()) + s.newId() + ext;
                File f = new File(srv.workDir, path);
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), r.file);
                return json("message", "", "filecode", path);
            case "addFeedBack":
                Store.Feedback fb = new Store.Feedback();
                fb.memberId = r.get("memberId");
                fb.lxfs = r.get("lxfs");
                fb.content = r.get("content");
                for (String p : r.get("pics").split("\\|")) {
                    if (!p.isEmpty()) fb.pics.add(p);
                }
                s.feedbacks.add(fb);
                return json("state", "yes");
            case "getHelpList":
                JSONArray a = new JSONArray();
                for (String[] h : s.helps) {
                    a.put(json("id", h[0], "title", h[1]));
                }
                return a;
            case "getOneHelp":
                for (String[] h : s.helps) {
                    if (h[0].equals(r.get("theId"))) return json("title", h[1], "thecontent", h[2]);
                }
                return json("message", "没有该帮助", "title", "", "thecontent", "");
            default:
                return null;
        }
    }
}
