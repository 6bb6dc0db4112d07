package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the stub back end (see StubServer): read from seed.json at start, then changed by the
 * requests. Tests may read and change it through StubServer.store(); lock on it while the server
 * runs. Field names are the JSON keys of seed.json (and, where the app reads them, of the replies).
 */
public class Store {
    /** Next id handed out for new records (messages, problems, patrols, SMS codes). */
    public int nextId;
    /** Images made at start: path under /file/ -> colour RRGGBB. */
    public Map<String, String> images = new HashMap<>();
    public List<User> users = new ArrayList<>();
    public List<River> rivers = new ArrayList<>();
    public List<Station> stations = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Problem> problems = new ArrayList<>();
    public List<HandleType> handleTypes = new ArrayList<>();
    public List<Contact> contacts = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Patrol> patrols = new ArrayList<>();
    /** Pushes not yet fetched, by the channel id the push service bound. */
    public Map<String, List<Push>> pushes = new HashMap<>();
    /** SMS codes sent, by message id. */
    public Map<String, Code> codes = new HashMap<>();

    public static class User {
        public String userId, phone, password, name, office, role, imageUrl, channelId;
        public boolean online;
    }

    /** A river headed by one user; rings are [lon, lat] pairs (WGS-84). */
    public static class River {
        public String id, name, headId, riverLength, start, end;
        public List<String> reaches = new ArrayList<>();
        public List<List<Double>> rings = new ArrayList<>();
    }

    /** A monitoring station; an empty value list means it has no records. */
    public static class Station {
        public String monitorID, stationName, riverId, waterQuality, warning, address, getTime;
        public double lat, lon;
        public List<Value> value = new ArrayList<>();
    }

    public static class Value {
        public String dataname, unit, value;
    }

    /** A message to one user; state "0" unread, "1" read; msgType "1" information, "2" a problem. */
    public static class Notice {
        public String msgId, userId, content, createDate, msgType, problemId, state;
    }

    /**
     * A reported problem: handleType/rhRemarks are the solve mode the reporter chose; state "0"
     * open, "1" handled by handlerId with solveType, handleMsg, handleDate and handlePhotoPath.
     */
    public static class Problem {
        public String problemId, userId, courseName, reachName, problemType, incidentType, createDate,
                problemData, remarks, lat, lon, glat, glon, handleType, rhRemarks, state, handlerId,
                handleDate, handleMsg, solveType;
        public List<String> photoPath = new ArrayList<>(), handlePhotoPath = new ArrayList<>();
    }

    public static class HandleType {
        public String handleType, handleMsg;
    }

    public static class Contact {
        public String id, name, TEL, headerImg, river;
    }

    /** type "1" news, "2" bulletin; rotation marks the banner articles. */
    public static class Article {
        public String id, type, title, author, createTime, imgLink, content;
        public boolean rotation;
    }

    /** A patrol (XRiverId = cruiseId, a number) with its track, photos, reports and videos. */
    public static class Patrol {
        public String cruiseId, userId, courseName, reachName, startAddress, endAddress, startTime, endTime;
        public boolean ended;
        public List<Item> track = new ArrayList<>(), images = new ArrayList<>(), reports = new ArrayList<>(),
                videos = new ArrayList<>();
    }

    /** A track point, photo, video or report of a patrol; lat/lon GCJ-02, glat/glon WGS-84. */
    public static class Item {
        public String lat, lon, date, locName, remark, problemType, incidentType, people;
        public transient String glat, glon;
        public List<String> file;
    }

    /** A push: its notification text and its message, the notice's JSON {msgType, problemId, content}. */
    public static class Push {
        public String text, message;
    }

    public static class Code {
        public String phone, code;
        public long expires;
    }
}
