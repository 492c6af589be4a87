// Stands in for the app's backend: its state in memory and every API answer, computed from that state.
package server;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import org.java_websocket.WebSocket;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Store {

    /** Starting data: areas as {no, parentNo, name}; parentNo -1 is the top level. */
    static final Object[][] AREAS = {
        {1, -1, "서울"}, {11, 1, "강남구"}, {12, 1, "마포구"}, {13, 1, "종로구"}, {14, 1, "송파구"}, {15, 1, "관악구"},
        {2, -1, "경기"}, {21, 2, "수원시"}, {22, 2, "성남시"}, {23, 2, "고양시"}, {24, 2, "용인시"},
        {3, -1, "부산"}, {31, 3, "해운대구"}, {32, 3, "부산진구"}, {33, 3, "동래구"},
        {4, -1, "인천"}, {41, 4, "남동구"}, {42, 4, "연수구"},
        {5, -1, "대구"}, {51, 5, "중구"}, {52, 5, "수성구"},
        {6, -1, "대전"}, {61, 6, "유성구"}, {62, 6, "서구"},
        {7, -1, "광주"}, {71, 7, "북구"}, {72, 7, "광산구"},
        {8, -1, "제주"}, {81, 8, "제주시"}, {82, 8, "서귀포시"}};
    /** The area every user's pan list also offers. */
    static final int NATION = 0;
    /** Starting data: board tabs as {no, name, description}. */
    static final Object[][] TABS = {
        {1, "자유", "아무 이야기나 반말로"}, {2, "연애", "연애와 썸 이야기"}, {3, "고민", "털어놓고 싶은 고민"}, {4, "유머", "웃긴 이야기"}};
    static final String[] ADJECTIVES = {"용감한", "졸린", "배고픈", "수줍은", "신나는", "느긋한", "씩씩한", "엉뚱한"};
    static final String[] ANIMALS = {"고양이", "강아지", "토끼", "판다", "여우", "곰", "수달", "펭귄"};
    static final String TEXT = "#333333", DELETED = "#999999", GOOD = "#2E7D32", BAD = "#C62828";
    static final int PAGE = 10, CANDY_PAGE = 20, PAN_LIST = 50;
    /** Candy rule: joining earns 10, a post 2, a comment 1; a pan is free 3 times a day, then costs 1. */
    static final int JOIN_CANDY = 10, BOARD_CANDY = 2, COMMENT_CANDY = 1, FREE_PANS = 3, PAN_CANDY = 1;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm");

    interface Message {
        /** The message for one subscriber (null when not logged in), or null to send none. */
        JSONObject to(User viewer) throws JSONException;
    }

    static final class User {
        int no, gender, locationNo;
        String email, nickname, passwd, birthDay;
        boolean out;
        final Set<Integer> blocked = new HashSet<>();
        final List<Object[]> candy = new ArrayList<>();    // {no, length, reason, date}
    }

    static final class Board {
        int no, tabNo, hits;
        User author;
        String title, content, date;
        List<String> images;
        boolean deleted;
        final Set<Integer> likes = new HashSet<>(), reports = new HashSet<>();
        final Set<Integer> bookmarks = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        int no, parentNo, targetNo;
        User author;
        String content, img, date;
        boolean deleted;
        final Set<Integer> likes = new HashSet<>();
    }

    static final class Pan {
        int no, areaNo;
        User author;
        String content, date;
        LocalDate day;
        boolean deleted;
        final Set<Integer> likes = new HashSet<>(), reports = new HashSet<>();
    }

    final Map<Integer, User> users = new HashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final TreeMap<Integer, Board> boards = new TreeMap<>();
    final TreeMap<Integer, Pan> pans = new TreeMap<>();
    final Map<Integer, Object[]> uploads = new HashMap<>();   // {file name, bytes}
    int seq;
    /** This server's address as the current request reached it; image URLs are built on it. */
    String base = "";
    /** The websocket channels; each connection's attachment is {channel, token}. */
    WebSocketServer channels;

    // ---- the JSON API ----

    synchronized JSONObject handle(String path, JSONObject in, String token, String base) throws JSONException {
        this.base = base;
        switch (path) {
            case "/user/login": return login(in);
            case "/user/join": return join(in);
            case "/user/chkEmail": return check(emailProblem(dec(in.optString("email"))), "사용 가능한 이메일입니다");
            case "/user/chkNickname": return check(nicknameProblem(dec(in.optString("nickname"))), "사용 가능한 닉네임입니다");
            default:
        }
        User me = sessions.get(token);
        if (me == null) return answer("FAIL", 401, "로그인이 필요합니다");
        switch (path) {
            case "/user/out": return out(me);
            case "/user/block": return block(me, in.optString("type"), in.optInt("boardNo"));
            case "/board/tab_list": return ok(tabs(true));
            case "/board/list": return boardList(me, in.optInt("boardTabNo", 1), in.optInt("lastBoardNo", -1));
            case "/board/write": return boardWrite(me, in);
            case "/board/view": return boardView(me, in.optInt("boardNo"));
            case "/board/like": return boardLike(me, in.optInt("boardNo"));
            case "/board/bookmark": return boardBookmark(me, in.optInt("boardNo"));
            case "/board/report": return boardReport(me, in.optInt("boardNo"));
            case "/board/delete": return boardDelete(me, in.optInt("boardNo"));
            case "/board/bookmark_list":
                return page(me, in.optInt("pageNo", 1), b -> b.bookmarks.contains(me.no));
            case "/board/search_list":
                String query = dec(in.optString("query")).trim().toLowerCase();
                return page(me, in.optInt("pageNo", 1),
                        b -> b.title.toLowerCase().contains(query) || b.content.toLowerCase().contains(query));
            case "/board/my_list": return myList(me, in.optString("type"));
            case "/comment/write": return commentWrite(me, in);
            case "/comment/like": return commentLike(me, in.optInt("boardNo"), in.optInt("boardCommentNo"));
            case "/comment/delete": return commentDelete(me, in.optInt("boardNo"), in.optInt("boardCommentNo"));
            case "/pan/area": return panArea(me);
            case "/pan/list": return panList(me, in.optInt("locationNo"));
            case "/pan/writeChk": return panWriteCheck(me);
            case "/pan/write": return panWrite(me, in.optInt("locationNo"), dec(in.optString("panContent")));
            case "/pan/like": return panLike(me, in.optInt("panNo"));
            case "/pan/delete": return panDelete(me, in.optInt("panNo"));
            case "/pan/report": return panReport(me, in.optInt("panNo"));
            case "/candy/my_list": return candyList(me, in.optInt("pageNo", 1));
            default: return answer("FAIL", 404, "없는 API입니다: " + path);
        }
    }

    synchronized JSONObject locations(int parentNo) throws JSONException {
        JSONArray list = new JSONArray();
        for (Object[] area : AREAS) {
            if ((int) area[1] == parentNo) {
                list.put(obj("location_parent_no", area[1], "location_no", area[0], "location_name", area[2]));
            }
        }
        return ok(list);
    }

    /** Stores uploaded files ({file name, bytes} each) and answers their URLs. */
    synchronized JSONObject upload(String token, List<Object[]> files, String base) throws JSONException {
        if (sessions.get(token) == null) return answer("FAIL", 401, "로그인이 필요합니다");
        if (files.isEmpty()) return answer(2, "파일이 없습니다");
        JSONArray list = new JSONArray();
        for (Object[] file : files) {
            int no = ++seq;
            uploads.put(no, file);
            String name = URLEncoder.encode((String) file[0], StandardCharsets.UTF_8).replace("+", "%20");
            list.put(obj("imgUrl", base + "/uploads/" + no + "/" + name));
        }
        return ok(list);
    }

    synchronized Object[] uploaded(int no) {
        return uploads.get(no);
    }

    // ---- users ----

    JSONObject login(JSONObject in) throws JSONException {
        String email = dec(in.optString("email"));
        for (User u : users.values()) {
            if (!u.out && u.email.equals(email) && u.passwd.equals(in.optString("passwd"))) return session(u, "반가워요, " + u.nickname);
        }
        return answer(2, "이메일 또는 비밀번호가 맞지 않습니다");
    }

    JSONObject join(JSONObject in) throws JSONException {
        String email = dec(in.optString("email")), nickname = dec(in.optString("nickname"));
        String problem = emailProblem(email);
        if (problem == null) problem = nicknameProblem(nickname);
        if (problem == null && in.optString("passwd").isEmpty()) problem = "비밀번호를 입력하세요";
        if (problem != null) return answer(2, problem);
        User u = new User();
        u.no = ++seq;
        u.email = email;
        u.nickname = nickname;
        u.passwd = in.optString("passwd");
        u.birthDay = in.optString("birthDay");
        u.locationNo = in.optInt("locationNo");
        u.gender = in.optInt("gender");
        users.put(u.no, u);
        candy(u, JOIN_CANDY, "가입 축하");
        return session(u, "가입을 축하해요! 캔디 " + JOIN_CANDY + "개를 드렸어요");
    }

    /** A new session for u: the answer carries its token beside the message in data. */
    JSONObject session(User u, String message) throws JSONException {
        String token = UUID.randomUUID().toString();
        sessions.put(token, u);
        return ok(message).put("token", token);
    }

    String emailProblem(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "이메일 형식이 올바르지 않습니다";
        for (User u : users.values()) if (!u.out && u.email.equalsIgnoreCase(email)) return "이미 사용 중인 이메일입니다";
        return null;
    }

    String nicknameProblem(String nickname) {
        if (nickname.isBlank() || nickname.length() > 8) return "닉네임은 1~8자로 정해 주세요";
        for (User u : users.values()) if (!u.out && u.nickname.equals(nickname)) return "이미 사용 중인 닉네임입니다";
        return null;
    }

    JSONObject check(String problem, String fine) throws JSONException {
        return problem == null ? ok(obj("textColor", GOOD, "msg", fine)) : answer(2, obj("textColor", BAD, "msg", problem));
    }

    JSONObject out(User me) throws JSONException {
        me.out = true;
        sessions.values().removeIf(u -> u == me);
        return ok("탈퇴되었습니다. 그동안 고마웠어요");
    }

    JSONObject block(User me, String type, int no) throws JSONException {
        User author = null;
        if ("place".equals(type) && boards.containsKey(no)) author = boards.get(no).author;
        if ("pan".equals(type) && pans.containsKey(no)) author = pans.get(no).author;
        if ("comment".equals(type)) {
            for (Board b : boards.values()) for (Comment c : b.comments) if (c.no == no) author = c.author;
        }
        if (author == null) return answer(2, "차단할 대상을 찾을 수 없습니다");
        if (author == me) return answer(2, "자신은 차단할 수 없습니다");
        me.blocked.add(author.no);
        publish(null, v -> v == me ? obj("type", "block") : null);
        return ok("차단했습니다. 이제 이 사용자의 글은 보이지 않습니다");
    }

    // ---- board ----

    JSONArray tabs(boolean withDescription) throws JSONException {
        JSONArray list = new JSONArray();
        for (Object[] tab : TABS) {
            JSONObject o = obj("boardTabNo", tab[0], "boardTabName", tab[1]);
            list.put(withDescription ? o.put("boardTabDis", tab[2]) : o);
        }
        return list;
    }

    static String tabName(int no) {
        for (Object[] tab : TABS) if ((int) tab[0] == no) return (String) tab[1];
        return null;
    }

    /** The live boards that viewer may see, newest first. */
    List<Board> boards(User viewer, Predicate<Board> filter) {
        List<Board> list = new ArrayList<>();
        for (Board b : boards.descendingMap().values()) if (!b.deleted && visible(b.author, viewer) && filter.test(b)) list.add(b);
        return list;
    }

    JSONObject boardList(User me, int tabNo, int lastBoardNo) throws JSONException {
        if (tabName(tabNo) == null) return answer(2, "없는 게시판입니다");
        List<Board> list = boards(me, b -> b.tabNo == tabNo && (lastBoardNo == -1 || b.no < lastBoardNo));
        List<Board> page = list.subList(0, Math.min(PAGE, list.size()));
        return ok(obj("boardTabNo", tabNo, "lastBoardNo", page.isEmpty() ? lastBoardNo : page.get(page.size() - 1).no,
                "nextPage", list.size() > PAGE, "boardTabList", tabs(false), "boardList", boardItems(page)));
    }

    JSONObject page(User me, int pageNo, Predicate<Board> filter) throws JSONException {
        List<Board> list = boards(me, filter);
        int from = Math.min(list.size(), Math.max(0, pageNo - 1) * PAGE);
        return ok(obj("pageNo", pageNo, "maxPageNo", Math.max(1, (list.size() + PAGE - 1) / PAGE),
                "boardList", boardItems(list.subList(from, Math.min(list.size(), from + PAGE)))));
    }

    JSONObject myList(User me, String type) throws JSONException {
        JSONArray list = new JSONArray();
        if ("pan".equals(type)) {
            for (Pan p : pans.descendingMap().values()) if (p.author == me && !p.deleted) list.put(pan(p, me));
        } else {
            for (Board b : boards(me, b -> b.author == me)) list.put(boardItem(b));
        }
        return ok(list);
    }

    JSONObject boardWrite(User me, JSONObject in) throws JSONException {
        int tabNo = in.optInt("boardTabNo");
        String title = dec(in.optString("boardTitle")).trim(), content = dec(in.optString("boardContent")).trim();
        if (tabName(tabNo) == null) return answer(2, "게시판을 골라 주세요");
        if (title.isEmpty()) return answer(2, "제목을 입력하세요");
        if (content.isEmpty()) return answer(2, "내용을 입력하세요");
        Board b = new Board();
        b.no = ++seq;
        b.tabNo = tabNo;
        b.author = me;
        b.title = title;
        b.content = content;
        b.date = now();
        b.images = new ArrayList<>();
        for (String url : in.optString("boardImageList").split(",")) if (!url.isBlank()) b.images.add(url.trim());
        boards.put(b.no, b);
        candy(me, BOARD_CANDY, "게시글 작성");
        publish("board_list/" + tabNo, v -> visible(me, v) ? obj("type", "view", "data", boardItem(b)) : null);
        return ok(obj("boardNo", b.no));
    }

    JSONObject boardView(User me, int no) throws JSONException {
        Board b = boards.get(no);
        if (b == null) return answer("FAIL", 404, "없는 게시글입니다");
        if (!visible(b.author, me)) return answer(2, "차단한 사용자의 게시글입니다");
        b.hits++;
        return ok(boardView(b, me));
    }

    JSONObject boardLike(User me, int no) throws JSONException {
        Board b = boards.get(no);
        if (b == null || b.deleted) return answer("FAIL", 404, "없는 게시글입니다");
        toggle(b.likes, me.no);
        publish("board_view/" + no, v -> obj("type", "like", "myLike", v != null && b.likes.contains(v.no), "cnt", str(b.likes.size())));
        publishBoard(b, "like");
        return ok(null);
    }

    JSONObject boardBookmark(User me, int no) throws JSONException {
        Board b = boards.get(no);
        if (b == null || b.deleted) return answer("FAIL", 404, "없는 게시글입니다");
        toggle(b.bookmarks, me.no);
        publish("board_view/" + no, v -> obj("type", "bookmark", "myBookmark", v != null && b.bookmarks.contains(v.no),
                "cnt", str(b.bookmarks.size())));
        return ok(null);
    }

    JSONObject boardReport(User me, int no) throws JSONException {
        Board b = boards.get(no);
        if (b == null) return answer("FAIL", 404, "없는 게시글입니다");
        return ok(b.reports.add(me.no) ? "신고했습니다" : "이미 신고한 게시글입니다");
    }

    JSONObject boardDelete(User me, int no) throws JSONException {
        Board b = boards.get(no);
        if (b == null) return answer("FAIL", 404, "없는 게시글입니다");
        if (b.author != me) return answer(2, "내 글만 지울 수 있습니다");
        b.deleted = true;
        publish("board_view/" + no, v -> obj("type", "delete", "boardView", boardView(b, v)));
        publishBoard(b, "delete");
        return ok(null);
    }

    void publishBoard(Board b, String type) throws JSONException {
        publish("board_list/" + b.tabNo, v -> visible(b.author, v) ? obj("type", type, "data", boardItem(b)) : null);
    }

    JSONArray boardItems(List<Board> list) throws JSONException {
        JSONArray items = new JSONArray();
        for (Board b : list) items.put(boardItem(b));
        return items;
    }

    JSONObject boardItem(Board b) throws JSONException {
        int comments = 0;
        for (Comment c : b.comments) if (!c.deleted) comments++;
        return obj("boardNo", b.no, "userGenderImage", genderImage(b.author), "boardRandomNickname", nickname(b.author, b.no),
                "boardTabNo", str(b.tabNo), "boardTitle", b.deleted ? "삭제된 게시글입니다" : b.title, "boardSdate", b.date,
                "boardHit", str(b.hits), "commentCnt", str(comments), "boardImg", !b.deleted && !b.images.isEmpty(),
                "boardContentTextColor", b.deleted ? DELETED : TEXT);
    }

    JSONObject boardView(Board b, User v) throws JSONException {
        JSONArray images = new JSONArray();
        if (!b.deleted) for (String url : b.images) images.put(obj("boardImgUrl", url));
        return obj("boardNo", b.no, "boardViewIsowner", b.author == v, "boardDelete", b.deleted ? 1 : 0,
                "boardTabName", tabName(b.tabNo), "boardBookmark", str(b.bookmarks.size()),
                "boardTitle", b.deleted ? "삭제된 게시글입니다" : b.title, "boardContentTextColor", b.deleted ? DELETED : TEXT,
                "userGenderImage", genderImage(b.author), "boardRandomNickname", nickname(b.author, b.no),
                "boardHit", str(b.hits), "boardSdate", b.date, "boardContent", b.deleted ? "" : b.content,
                "boardLike", str(b.likes.size()), "myLike", v != null && b.likes.contains(v.no),
                "myBookmark", v != null && b.bookmarks.contains(v.no), "boardImageList", images, "boardComment", comments(b, v));
    }

    // ---- comments ----

    JSONObject comments(Board b, User v) throws JSONException {
        JSONArray list = new JSONArray();
        int size = 0;
        for (Comment top : b.comments) {
            if (top.parentNo != -1 || !visible(top.author, v)) continue;
            JSONArray children = new JSONArray();
            for (Comment child : b.comments) {
                if (child.parentNo == top.no && visible(child.author, v)) {
                    children.put(comment(b, child, v));
                    if (!child.deleted) size++;
                }
            }
            list.put(comment(b, top, v).put("childCommentList", children));
            if (!top.deleted) size++;
        }
        return obj("listSize", str(size), "list", list);
    }

    JSONObject comment(Board b, Comment c, User v) throws JSONException {
        return obj("boardNo", b.no, "boardCommentNo", c.no, "boardRandomNickname", nickname(c.author, b.no),
                "userGenderImage", genderImage(c.author), "parentCommentNo", c.parentNo,
                "boardCommentImgUrl", c.deleted ? "-1" : c.img, "boardCommentContent", c.deleted ? "삭제된 댓글입니다" : c.content,
                "boardCommentDeleted", c.deleted, "boardCommentSdate", c.date, "myComment", c.author == v,
                "myLike", v != null && c.likes.contains(v.no), "boardCommentContentTextColor", c.deleted ? DELETED : TEXT,
                "boardCommentLikeCnt", c.likes.size());
    }

    static Comment find(Board b, int no) {
        if (b != null) for (Comment c : b.comments) if (c.no == no) return c;
        return null;
    }

    JSONObject commentWrite(User me, JSONObject in) throws JSONException {
        Board b = boards.get(in.optInt("boardNo"));
        if (b == null || b.deleted) return answer(2, "삭제된 게시글입니다");
        String content = dec(in.optString("commentContent")).trim(), img = in.optString("commentImg", "-1");
        if (img.isBlank()) img = "-1";
        if (content.isEmpty() && "-1".equals(img)) return answer(2, "댓글 내용을 입력하세요");
        Comment parent = find(b, in.optInt("parentCommentNo", -1));
        Comment c = new Comment();
        c.no = ++seq;
        c.parentNo = parent == null ? -1 : parent.parentNo == -1 ? parent.no : parent.parentNo;
        c.targetNo = in.optInt("selectParentCommentNo", -1);
        c.author = me;
        c.content = content;
        c.img = img;
        c.date = now();
        b.comments.add(c);
        candy(me, COMMENT_CANDY, "댓글 작성");
        publishComments(b);
        return ok(null);
    }

    JSONObject commentLike(User me, int boardNo, int no) throws JSONException {
        Board b = boards.get(boardNo);
        Comment c = find(b, no);
        if (c == null || c.deleted) return answer("FAIL", 404, "없는 댓글입니다");
        toggle(c.likes, me.no);
        publishComments(b);
        return ok(null);
    }

    JSONObject commentDelete(User me, int boardNo, int no) throws JSONException {
        Board b = boards.get(boardNo);
        Comment c = find(b, no);
        if (c == null) return answer("FAIL", 404, "없는 댓글입니다");
        if (c.author != me) return answer(2, "내 댓글만 지울 수 있습니다");
        c.deleted = true;
        publishComments(b);
        return ok(null);
    }

    void publishComments(Board b) throws JSONException {
        publish("board_view/" + b.no, v -> obj("type", "comment", "data", comments(b, v)));
        publishBoard(b, "comment");
    }

    // ---- pans ----

    JSONObject panArea(User me) throws JSONException {
        JSONArray list = new JSONArray();
        for (int no = me.locationNo; area(no) != null; no = (int) area(no)[1]) {
            list.put(obj("locationNo", no, "locationName", area(no)[2]));
        }
        return ok(list.put(obj("locationNo", NATION, "locationName", "전국")));
    }

    static Object[] area(int no) {
        for (Object[] area : AREAS) if ((int) area[0] == no) return area;
        return null;
    }

    JSONObject panList(User me, int areaNo) throws JSONException {
        JSONArray list = new JSONArray();
        for (Pan p : pans.descendingMap().values()) {
            if (p.areaNo == areaNo && !p.deleted && visible(p.author, me) && list.length() < PAN_LIST) list.put(pan(p, me));
        }
        return ok(list);
    }

    int freePans(User me) {
        int left = FREE_PANS;
        for (Pan p : pans.values()) if (p.author == me && p.day.equals(LocalDate.now())) left--;
        return left;
    }

    JSONObject panWriteCheck(User me) throws JSONException {
        if (freePans(me) > 0) return ok("오늘 무료로 쓸 수 있는 반말이 " + freePans(me) + "개 남았어요");
        return answer(2, "오늘 무료 반말 " + FREE_PANS + "개를 다 썼어요. 캔디 " + PAN_CANDY + "개를 써서 쓸까요? (내 캔디 " + candyOf(me) + "개)");
    }

    JSONObject panWrite(User me, int areaNo, String content) throws JSONException {
        if (content.isBlank()) return answer(2, "내용을 입력하세요");
        if (areaNo != NATION && area(areaNo) == null) return answer(2, "없는 지역입니다");
        if (freePans(me) <= 0) {
            if (candyOf(me) < PAN_CANDY) return answer(2, "캔디가 부족합니다");
            candy(me, -PAN_CANDY, "반말 쓰기");
        }
        Pan p = new Pan();
        p.no = ++seq;
        p.areaNo = areaNo;
        p.author = me;
        p.content = content.trim();
        p.date = now();
        p.day = LocalDate.now();
        pans.put(p.no, p);
        publish("pan/" + areaNo, v -> visible(me, v) ? obj("type", "view", "data", pan(p, v)) : null);
        return ok(null);
    }

    JSONObject panLike(User me, int no) throws JSONException {
        Pan p = pans.get(no);
        if (p == null || p.deleted) return answer("FAIL", 404, "없는 반말입니다");
        // A like stays: with the user's own list open over the pan board, the app sends each like twice.
        p.likes.add(me.no);
        publishPan(p, "like");
        return ok(pan(p, me));
    }

    JSONObject panDelete(User me, int no) throws JSONException {
        Pan p = pans.get(no);
        if (p == null) return answer("FAIL", 404, "없는 반말입니다");
        if (p.author != me) return answer(2, "내 반말만 지울 수 있습니다");
        p.deleted = true;
        publishPan(p, "remove");
        return ok(pan(p, me));
    }

    JSONObject panReport(User me, int no) throws JSONException {
        Pan p = pans.get(no);
        if (p == null) return answer("FAIL", 404, "없는 반말입니다");
        return ok(p.reports.add(me.no) ? "신고했습니다" : "이미 신고한 반말입니다");
    }

    void publishPan(Pan p, String type) throws JSONException {
        publish("pan/" + p.areaNo, v -> visible(p.author, v) ? obj("type", type, "data", pan(p, v)) : null);
    }

    JSONObject pan(Pan p, User v) throws JSONException {
        return obj("panNo", p.no, "userGenderImage", genderImage(p.author), "panContent", p.deleted ? "삭제된 반말입니다" : p.content,
                "panContentTextColor", p.deleted ? DELETED : TEXT, "panRandomNickname", nickname(p.author, p.no),
                "myPan", p.author == v, "panDeleted", p.deleted, "panLikeCnt", str(p.likes.size()), "panSdate", p.date,
                "myLike", v != null && p.likes.contains(v.no));
    }

    // ---- candy ----

    void candy(User u, int length, String reason) {
        u.candy.add(new Object[] {++seq, length, reason, now()});
    }

    static int candyOf(User u) {
        int sum = 0;
        for (Object[] c : u.candy) sum += (int) c[1];
        return sum;
    }

    JSONObject candyList(User me, int pageNo) throws JSONException {
        List<Object[]> list = new ArrayList<>(me.candy);
        java.util.Collections.reverse(list);
        int from = Math.min(list.size(), Math.max(0, pageNo - 1) * CANDY_PAGE);
        JSONArray items = new JSONArray();
        for (Object[] c : list.subList(from, Math.min(list.size(), from + CANDY_PAGE))) {
            int length = (int) c[1];
            items.put(obj("userCandyNo", c[0], "userCandyLength", length, "userCandyType", length > 0 ? "plus" : "minus",
                    "userCandyReason", c[2], "userCandySdate", c[3], "userCandyLengthColor", length > 0 ? "#1E88E5" : BAD));
        }
        return ok(obj("myCandyLength", str(candyOf(me)), "pageNo", pageNo,
                "maxPageNo", Math.max(1, (list.size() + CANDY_PAGE - 1) / CANDY_PAGE), "candyList", items));
    }

    // ---- websocket broadcast ----

    /** Sends m to each subscriber of channel (every channel when null), made for that subscriber's user. */
    void publish(String channel, Message m) throws JSONException {
        for (WebSocket socket : channels.getConnections()) {
            String[] sub = socket.getAttachment();
            if (sub == null || !socket.isOpen() || channel != null && !channel.equals(sub[0])) continue;
            JSONObject message = m.to(sessions.get(sub[1]));
            if (message != null) socket.send(message.toString());
        }
    }

    // ---- helpers ----

    static boolean visible(User author, User viewer) {
        return viewer == null || !viewer.blocked.contains(author.no);
    }

    static void toggle(Set<Integer> set, int no) {
        if (!set.remove(no)) set.add(no);
    }

    String genderImage(User u) {
        return base + "/images/gender_" + (u.gender == 1 ? 1 : 0) + ".png";
    }

    /** The anonymous name a user carries within one post. */
    static String nickname(User u, int postNo) {
        int h = Math.abs(Arrays.hashCode(new int[] {u.no, postNo}));
        return ADJECTIVES[h % ADJECTIVES.length] + " " + ANIMALS[h / ADJECTIVES.length % ANIMALS.length];
    }

    static String now() {
        return LocalDateTime.now().format(DATE);
    }

    static String str(int n) {
        return String.valueOf(n);
    }

    /** Values the app URL-encodes before putting them in the JSON. */
    static String dec(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static JSONObject obj(Object... keysAndValues) throws JSONException {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    static JSONObject ok(Object data) throws JSONException {
        return answer(1, data);
    }

    static JSONObject answer(int code, Object data) throws JSONException {
        return answer("SUCCESS", code, data);
    }

    static JSONObject answer(String result, int code, Object data) throws JSONException {
        JSONObject o = obj("result", result, "resultCode", code);
        return data == null ? o : o.put("data", data);
    }
}
