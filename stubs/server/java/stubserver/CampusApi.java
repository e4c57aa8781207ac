// Stand-in of the school's API server: semesters, sign-in, experiments, extra projects, my courses,
// course table and scores, open courses (/Api/Student/...).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.*;

final class CampusApi {
    private CampusApi() {
    }

    static void register(ApiServer s) {
        // ---------- 学期、签到
        s.on("Student/Common/GetMySemesterList", r -> s.arr("semesters"));
        s.on("Student/Common/SignInByCode", r -> {
            JsonObject si = s.find("signIns", "Code", r.s("code"));
            if (si == null || time(si, "EndTime") < System.currentTimeMillis()) return fail("签到码无效或签到已结束！");
            return join(si, r.uid());
        });
        s.on("Student/Common/SignInByQrcode", r -> {
            JsonObject q = JsonParser.parseString(String.valueOf(r.s("signInJsonStr"))).getAsJsonObject();
            JsonObject info = q.getAsJsonObject("SignInInfo");
            if (info == null || str(info, "BusinessID") == null) return fail("请扫描正确的签到二维码！");
            if (num(info, "BusinessType") == 1) { // 学工项目：BusinessID 为 "<项目ID>" 或 "<项目ID>-<用户ID>"
                JsonObject p = s.find("extraProjects", "ExtraProjectID", str(info, "BusinessID").split("-")[0]);
                if (p == null || flag(p, "SignInOver") || time(p, "ProjectEndTime") < System.currentTimeMillis()) return fail("签到已结束！");
                if (System.currentTimeMillis() - q.get("Timestamp").getAsLong() > s.setting("qrcodeExpires", 60) * 1000L)
                    return fail("二维码已过期，请重新扫描！");
                return join(p, r.uid());
            }
            JsonObject si = s.find("signIns", "SignInID", str(info, "BusinessID"));
            if (si == null || time(si, "EndTime") < System.currentTimeMillis()) return fail("签到已结束！");
            return join(si, r.uid());
        });

        // ---------- 实验成绩
        s.on("Student/Experiment/GetMyExpPjtScoreList", s.list("expScores", "semesterID=SemesterID", "searchContent~CourseName|ExpProjectName"));
        s.on("Student/Experiment/GetMyExpClassReviewDetail", s.list("expReviewDetails", "expClassID=ExpClassID", "scoreType=ScoreType"));

        // ---------- 学工项目（组织的：OrganizerID 为当前用户；参加的：SignedUserIDs 含当前用户）
        s.on("Student/ExtraProject/GetStudentOrganizedList", r -> organized(s, r, false));
        s.on("Student/ExtraProject/GetStudentOrganizedHistoryList", r -> organized(s, r, true));
        s.on("Student/ExtraProject/GetStudentOrganizedDetail", r -> {
            JsonObject p = s.find("extraProjects", "ExtraProjectID", r.i("extraProjectID"));
            return p != null ? p : fail("项目不存在！");
        });
        s.on("Student/ExtraProject/GetPhoneSignInfo", r -> {
            JsonObject p = mine(s, r);
            if (p == null) return fail("项目不存在或您不是组织者！");
            long ts = System.currentTimeMillis();
            JsonObject qr = obj("Type", 2, "Data", obj("Timestamp", ts, // ScanActivityType.EPSignResult
                    "SignInInfo", obj("Terminal", 1, "BusinessType", 1, "BusinessID", str(p, "ExtraProjectID"))));
            return obj("qrcodeStr", GSON.toJson(qr), "timeStamp", ts, "joinedCount", arr(p, "SignedUserIDs").size());
        });
        s.on("Student/ExtraProject/GetCastScreenSignInfo", r -> {
            JsonObject p = mine(s, r);
            if (p == null) return fail("项目不存在或您不是组织者！");
            if (flag(p, "SignInOver")) return fail("签到已结束！");
            if (str(p, "CastScreenCode") == null) {
                p.addProperty("CastScreenCode", rnd().substring(0, 4).toUpperCase());
                p.addProperty("CastScreenEndTime", fmt(System.currentTimeMillis() + s.setting("castScreenSeconds", 600) * 1000L));
            }
            JsonObject m = obj("castScreenUrl", "{BASE}/web/index.html#/castscreen", "castScreenCode", str(p, "CastScreenCode"),
                    "castScreenTitle", str(p, "ProjectTitle"),
                    "remainingTime", Math.max(0, (time(p, "CastScreenEndTime") - System.currentTimeMillis()) / 1000));
            return new Reply(flag(p, "CastStarted") ? 2 : 1, "成功！", m); // 2：已开始投屏
        });
        s.on("Student/ExtraProject/SignInOver", r -> {
            JsonObject p = mine(s, r);
            if (p == null) return fail("项目不存在或您不是组织者！");
            p.addProperty("SignInOver", true);
            return ok("签到已结束！");
        });
        s.on("Student/ExtraProject/GetStudentJoinedList", r -> {
            JsonArray details = new JsonArray();
            Map<String, JsonObject> sums = new LinkedHashMap<>();
            for (JsonElement e : s.arr("extraProjects")) {
                JsonObject p = e.getAsJsonObject();
                if (!contains(arr(p, "SignedUserIDs"), r.uid())) continue;
                JsonObject d = p.deepCopy();
                long now = System.currentTimeMillis();
                d.addProperty("Status", now < time(p, "ProjectStartTime") ? 1 : now > time(p, "ProjectEndTime") ? 3 : 2);
                details.add(d);
                JsonObject t = sums.computeIfAbsent(String.valueOf(str(p, "SemesterID")),
                        k -> obj("SemesterID", k, "TotalCredit", 0, "TotalScore", 0, "TotalWorkTime", 0));
                for (String f : new String[]{"Credit", "Score", "WorkTime"}) t.addProperty("Total" + f, dbl(t, "Total" + f) + dbl(p, f));
            }
            return obj("joinedList", sums.values(), "joinedDetailList", details);
        });

        // ---------- 我的课程
        s.on("Student/MyCourse/GetMyLearningCourseList", s.list("learningCourses", "semesterID=SemesterID", "searchContent~CourseName"));
        s.on("Student/MyCourse/GetCourseModuleTeachUnitList", s.list("teachUnits", "semesterID=SemesterID", "courseID=CourseID"));
        s.on("Student/MyCourse/GetStuMaterialAttachmentList", s.list("materials", "semesterID=SemesterID", "courseID=CourseID",
                "syllabusTeachUnitID=SyllabusTeachUnitID"));
        s.on("Student/MyCourse/AddStuLearningRec", r -> {
            List<String> ids = Arrays.asList(String.valueOf(r.s("attachmentSetDIDs")).split(","));
            for (JsonElement e : s.arr("materials")) {
                JsonObject m = e.getAsJsonObject();
                if (!ids.contains(str(m, "AttachmentSetDID"))) continue;
                m.addProperty("LearningFlag", 1);
                if (r.i("finishedFlag") == 1) m.addProperty("FinishedFlag", 1);
            }
            return ok("成功！");
        });
        String[] askSpecs = {"semesterID=SemesterID", "courseID=CourseID", "syllabusTeachUnitID=SyllabusTeachUnitID"};
        s.on("Student/MyCourse/GetMyCourseQuestionList", r -> s.select(s.arr("askQuestions"), r, askSpecs).stream()
                .filter(q -> num(q, "AskUserID") == r.uid()).toList());
        s.on("Student/MyCourse/GetCommonCourseQuestionList", r -> s.page(r, s.select(s.arr("askQuestions"), r, askSpecs).stream()
                .filter(q -> num(q, "VisibleFlag") == 1 && num(q, "AskStatus") > 1 && (r.s("searchContent") == null
                        || (str(q, "QuestionContent") + "\n" + str(q, "AnswerContent")).contains(r.s("searchContent"))
                        || r.s("searchContent").equals(str(q, "AskQuestionNo"))))
                .sorted(Comparator.comparing((JsonObject q) -> String.valueOf(str(q, "AskSubmitTime"))).reversed()).toList()));
        s.on("Student/MyCourse/AddAskQuestion", r -> {
            JsonObject c = s.select(s.arr("learningCourses"), r, "semesterID=SemesterID", "courseID=CourseID").stream().findFirst().orElse(new JsonObject());
            JsonObject u = r.user();
            int id = s.nextId();
            JsonObject q = obj("AskQuestionID", id, "AskQuestionNo", id, "CourseID", r.i("courseID"), "SemesterID", r.s("semesterID"),
                    "SyllabusTeachUnitID", r.has("syllabusTeachUnitID") ? r.i("syllabusTeachUnitID") : null,
                    "TeachClassID", num(c, "TeachClassID"), "TeachClassName", str(c, "TeachClassName"), "AskUserID", r.uid(),
                    "AskUserName", str(u, "UserName"), "StudentNUM", str(u, "UserNum"), "AskUserPhoto", str(u, "Photo"),
                    "AskCreateTime", now(), "AnswerQuestionID", 0, "VisibleFlag", 1, "AnswerStatus", 1);
            s.arr("askQuestions").add(q);
            return saveAsk(q, r);
        });
        s.on("Student/MyCourse/UpdateAskQuestion", r -> {
            JsonObject q = myAsk(s, r);
            return q == null || num(q, "AskStatus") != 1 ? fail("只能修改自己的草稿！") : saveAsk(q, r);
        });
        s.on("Student/MyCourse/RevokeAskQuestion", r -> {
            JsonObject q = myAsk(s, r);
            if (q == null || num(q, "AskStatus") != 2) return fail("只能撤回待回复的提问！");
            q.addProperty("AskStatus", 1);
            return ok("撤回成功！");
        });
        s.on("Student/MyCourse/DeleteAskQuestion", r -> {
            JsonObject q = myAsk(s, r);
            if (q == null || num(q, "AskStatus") != 1) return fail("只能删除自己的草稿！");
            s.arr("askQuestions").remove(q);
            return ok("删除成功！");
        });

        // ---------- 课表、成绩
        s.on("Student/IntelligentTeaching/GetCourseTable", r -> {
            JsonObject sem = s.find("semesters", "SemesterID", r.s("semesterID"));
            if (sem == null) return fail("学期不存在！");
            JsonArray weeks = new JsonArray();
            if (str(sem, "BeginTime") != null && str(sem, "EndTime") != null) { // 校历：从开学那周的周一起
                LocalDate d = LocalDate.parse(str(sem, "BeginTime").substring(0, 10)), end = LocalDate.parse(str(sem, "EndTime").substring(0, 10));
                d = d.minusDays(d.getDayOfWeek().getValue() - 1);
                for (int w = 1; !d.isAfter(end); w++) {
                    JsonArray days = new JsonArray();
                    for (int i = 1; i <= 7; i++, d = d.plusDays(1)) days.add(obj("WeekDay", i, "Date", d + " 00:00:00"));
                    weeks.add(obj("WeekNum", w, "WeekDayList", days));
                }
            }
            return obj("weekNumList", weeks, "maxClassPeriod", num(sem, "MaxClassPeriod"),
                    "courseTableList", s.select(s.arr("courseTable"), r, "semesterID=SemesterID"));
        });
        s.on("Student/IntelligentTeaching/GetCourseScoreList", s.list("courseScores", "semesterID=SemesterID", "searchContent~CourseName"));
        s.on("Student/IntelligentTeaching/GetCourseScoreDetail", s.list("courseScoreDetails", "teachClassID=TeachClassID"));
        s.on("Student/IntelligentTeaching/GetAssessmentScoreDetail", r -> s.select(s.arr("assessmentScores"), r, "semesterID=SemesterID")
                .stream().findFirst().orElse(null));

        // ---------- 公开课
        s.on("Student/OpenCourse/GetOpenCourseList", s.page("openCourses", "searchContent~CourseName|CourseCode"));
        s.on("Student/OpenCourse/GetOpenCourseUnitAndVideo", s.list("openCourseUnits", "courseID=CourseID"));
    }

    private static Reply join(JsonObject o, int uid) {
        if (contains(arr(o, "SignedUserIDs"), uid)) return fail("您已签到，请勿重复签到！");
        arr(o, "SignedUserIDs").add(uid);
        return ok("签到成功！");
    }

    private static JsonObject mine(ApiServer s, ApiServer.Req r) {
        JsonObject p = s.find("extraProjects", "ExtraProjectID", r.i("extraProjectID"));
        return p != null && num(p, "OrganizerID") == r.uid() ? p : null;
    }

    /** Projects the user organises: ongoing ones, or (history) the ended ones. */
    private static List<JsonObject> organized(ApiServer s, ApiServer.Req r, boolean ended) {
        return s.select(s.arr("extraProjects"), r, "searchContent~ProjectTitle").stream()
                .filter(p -> num(p, "OrganizerID") == r.uid() && (time(p, "ProjectEndTime") < System.currentTimeMillis()) == ended)
                .sorted(Comparator.comparing((JsonObject p) -> String.valueOf(str(p, "ProjectStartTime"))).reversed()).toList();
    }

    private static JsonObject myAsk(ApiServer s, ApiServer.Req r) {
        JsonObject q = s.find("askQuestions", "AskQuestionID", r.i("askQuestionID"));
        return q != null && num(q, "AskUserID") == r.uid() ? q : null;
    }

    /** Content, status and images of a question; answers the image folder path. */
    private static String saveAsk(JsonObject q, ApiServer.Req r) {
        q.addProperty("QuestionContent", r.s("questionContent"));
        q.addProperty("AskStatus", r.i("pStatus"));
        if (r.i("pStatus") == 2) q.addProperty("AskSubmitTime", now());
        String folder = "/Image/AskQuestion/" + str(q, "AskQuestionID") + "/";
        q.addProperty("AskImageFolderPath", folder);
        JsonArray images = new JsonArray();
        if (r.s("imageNames") != null)
            for (String n : r.s("imageNames").split("\\|")) images.add(obj("ImageGalleryDID", images.size() + 1, "ImageName", n, "SortNum", images.size() + 1));
        q.add("AskImageJson", images);
        return folder;
    }
}
