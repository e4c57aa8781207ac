// Stand-in of the school's API server: online teaching (/Api/Student/OnlineTeaching/...): classwork
// and coursework, practice, simulate/qualifying papers, online exams, error book and favourites.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.*;

/**
 * Data: "questions" (the bank; a group, GroupQuestionID -1, holds its SubQuestionList), "classworks" (作业), "papers" (Kind simulate / qualifying / online /
 * offline), "answers" (答卷: Kind, UserID, ExamID, Status 1 暂存 2 已交卷 3 已批阅, QuestionIDs,
 * Answers {questionID: {Answer, ImageGalleryID, ActualScore, RequestNum}}, a coursework's AnswerContent,
 * CommentContent, CommentImageGalleryJson, ItemScores {detail ID: score}), "errorBook" and
 * "favorites" (question IDs), "galleries" {id: {FolderPath, Names}}.
 */
final class TeachingApi {
    private static final String OT = "Student/OnlineTeaching/";

    private TeachingApi() {
    }

    static void register(ApiServer s) {
        // ---------- 作业
        String[] cwSpecs = {"semesterID=SemesterID", "courseID=CourseID", "syllabusTeachUnitID=SyllabusTeachUnitID", "searchContent~ClassworkName"};
        s.on(OT + "GetMyWorkList", r -> s.select(s.arr("classworks"), r, cwSpecs).stream()
                .filter(cw -> time(cw, "StartTime") <= System.currentTimeMillis())
                .map(cw -> cwOut(s, cw, attempt(s, r.uid(), "classwork", num(cw, "ExamID")))).filter(o -> num(o, "ShowRevoke") == 0).toList());
        s.on(OT + "GetMyWorkHistoryList", r -> s.page(r, s.select(s.arr("classworks"), r, cwSpecs).stream()
                .map(cw -> cwOut(s, cw, attempt(s, r.uid(), "classwork", num(cw, "ExamID")))).filter(o -> num(o, "ShowRevoke") == 1)
                .sorted(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "ExamEndTime"))).reversed()).toList()));
        s.on(OT + "GetClassworkQuestionList", r -> {
            JsonObject a, cw;
            if (r.has("answerID")) {
                if ((a = answer(s, r)) == null) return fail("答卷不存在！");
                cw = s.find("classworks", "ExamID", num(a, "ExamID"));
            } else {
                if ((cw = s.find("classworks", "ExamID", r.i("examID"))) == null) return fail("作业不存在！");
                if (time(cw, "StartTime") > System.currentTimeMillis()) return fail("作业尚未开始！");
                if ((a = attempt(s, r.uid(), "classwork", r.i("examID"))) == null) {
                    if (System.currentTimeMillis() > time(cw, "EndTime")) return fail("作业已截止！");
                    a = newAnswer(s, r.uid(), "classwork", cw, arr(cw, "QuestionIDs"));
                }
            }
            return obj("exam", cwOut(s, cw, a), "answerID", num(a, "AnswerID"), "questionList", qOuts(s, arr(a, "QuestionIDs"), a, num(a, "ReviewStatus") == 3));
        });
        s.on(OT + "SaveClassworkAnswer", r -> {
            if (!r.has("answerID")) { // OTUtils.addErrorQuestion：只带 questionID，加入错题本
                if (!contains(s.arr("errorBook"), r.i("questionID"))) s.arr("errorBook").add(r.i("questionID"));
                return ok("成功！");
            }
            JsonObject a = answer(s, r), cw = a == null ? null : s.find("classworks", "ExamID", num(a, "ExamID"));
            if (cw == null) return new Reply(-3, "答卷不存在！", null);
            if (done(a)) return new Reply(-3, "作业已提交，不能再修改！", null);
            if (System.currentTimeMillis() > time(cw, "EndTime")) return new Reply(-3, "作业已截止，不能再作答！", null);
            a.addProperty("CurQuestionID", r.i("questionID"));
            return new Reply(1, "保存成功！", saveAnswers(s, a, r.s("answerJsonStr"), r.i("dealImageFlag") == 1));
        });
        s.on(OT + "SubmitClassworkAnswer", r -> {
            JsonObject a = answer(s, r), cw = a == null ? null : s.find("classworks", "ExamID", num(a, "ExamID"));
            if (cw == null) return new Reply(-3, "答卷不存在！", null);
            if (done(a)) return fail("作业已提交！");
            if (System.currentTimeMillis() > time(cw, "EndTime")) return new Reply(-3, "作业已截止！", null);
            mark(s, a, true);
            return ok("提交成功！");
        });
        ApiServer.Handler revoke = r -> {
            JsonObject a = answer(s, r), cw = a == null ? null : s.find("classworks", "ExamID", num(a, "ExamID"));
            if (cw == null || num(cwOut(s, cw, a), "CanRevoke") != 1) return fail("作业已批阅或已截止，不能撤回！");
            a.addProperty("Status", 1);
            a.remove("EndTime");
            return ok("撤回成功！");
        };
        s.on(OT + "RevokeClassworkAnswer", revoke);
        s.on(OT + "RevokeCourseworkAnswer", revoke);
        s.on(OT + "GetCourseworkAndAnswerDTL", r -> {
            JsonObject cw = s.find("classworks", "ExamID", r.i("examID"));
            if (cw == null) return fail("作业不存在！");
            JsonObject a = r.i("answerID") > 0 ? answer(s, r) : attempt(s, r.uid(), "classwork", r.i("examID"));
            JsonObject g = a == null ? null : gallery(s, num(a, "ImageGalleryID"));
            JsonArray images = new JsonArray();
            if (g != null) for (JsonElement n : arr(g, "Names"))
                images.add(obj("ImageGalleryDID", images.size() + 1, "ImageName", n, "FileFullPath", str(g, "FolderPath") + n.getAsString(), "SortNum", images.size() + 1));
            JsonObject answer = a == null ? null : obj("AnswerID", num(a, "AnswerID"), "ExamID", num(cw, "ExamID"), "TeachClassID", num(cw, "TeachClassID"),
                    "ExamBeginTime", a.get("BeginTime"), "ExamEndTime", a.get("EndTime"), "Score", num(a, "ReviewStatus") == 3 ? a.get("Score") : null,
                    "AnswerContent", a.get("AnswerContent"), "AnswerStatus", a.get("Status"), "ReviewStatus", a.get("ReviewStatus"),
                    "CommentContent", a.get("CommentContent"), "CommentImageGalleryJson", a.has("CommentImageGalleryJson") ? a.get("CommentImageGalleryJson") : new JsonArray());
            return obj("CourseWork", obj("ExamID", num(cw, "ExamID"), "CourseworkName", str(cw, "ClassworkName"), "Description", str(cw, "Description"),
                            "TeachClassID", num(cw, "TeachClassID"), "FullScore", dbl(cw, "FullScore"), "AnswerID", a == null ? 0 : num(a, "AnswerID")),
                    "CourseWorkTeachClass", obj("CourseworkTeachClassID", num(cw, "CourseworkTeachClassID"), "ExamID", num(cw, "ExamID"), "TeachClassID", num(cw, "TeachClassID")),
                    "CourseworkAttachmentList", arr(cw, "Attachments"), "ExamItemList", examItems(cw, a), "Answer", answer,
                    "AnswerImageList", images, "AnswerAttachmentList", new JsonArray(),
                    "CanSubmitFlag", (a == null || !done(a)) && System.currentTimeMillis() <= time(cw, "EndTime") ? 1 : 0);
        });
        s.on(OT + "SaveCourseworkAnswer", r -> {
            JsonObject cw = s.find("classworks", "CourseworkTeachClassID", r.i("courseworkTeachClassID"));
            if (cw == null) return fail("作业不存在！");
            JsonObject a = r.i("answerID") > 0 ? answer(s, r) : attempt(s, r.uid(), "classwork", num(cw, "ExamID"));
            if (a == null) a = newAnswer(s, r.uid(), "classwork", cw, new JsonArray());
            if (done(a)) return fail("作业已提交，不能再修改！");
            if (System.currentTimeMillis() > time(cw, "EndTime")) return fail("作业已截止！");
            a.addProperty("AnswerContent", r.s("answerContent"));
            JsonObject g = gallery(s, num(a, "ImageGalleryID"));
            if (g == null) g = newGallery(s, a, "/Image/Coursework/" + num(a, "AnswerID") + "/");
            JsonArray names = new JsonArray();
            if (r.s("imageNames") != null) for (String n : r.s("imageNames").split("\\|")) names.add(n);
            for (JsonElement n : arr(g, "Names")) if (!names.contains(n)) s.files.remove("/Upload" + str(g, "FolderPath") + n.getAsString());
            g.add("Names", names);
            if (r.i("saveType") == 2) { // 2：提交，1：保存
                a.addProperty("Status", 2);
                a.addProperty("EndTime", now());
            }
            return new Reply(1, r.i("saveType") == 2 ? "提交成功！" : "保存成功！", str(g, "FolderPath"));
        });

        // ---------- 练习（单题、单元）
        s.on(OT + "GetCourseListForSerialPractice", r -> byCourse(s, questions(s, null)));
        s.on(OT + "GetCourseListForUnitPractice", r -> byCourse(s, questions(s, null)));
        s.on(OT + "GetUnitListForUnitPractice", r -> {
            Map<Integer, JsonObject> units = new LinkedHashMap<>();
            for (JsonObject q : s.select(s.arr("questions"), r, "courseID=CourseID")) {
                int id = num(q, "SyllabusTeachUnitID");
                JsonObject u = units.computeIfAbsent(id, k -> obj("CourseID", num(q, "CourseID"), "SyllabusTeachUnitID", k,
                        "UnitName", str(s.find("teachUnits", "SyllabusTeachUnitID", k), "UnitName"), "QuestionQty", 0));
                u.addProperty("QuestionQty", num(u, "QuestionQty") + 1);
            }
            return units.values();
        });
        s.on(OT + "GetQuestionListForUnitPractice", r -> practice(s, r, "unit", s.select(s.arr("questions"), r, "courseID=CourseID", "unitID=SyllabusTeachUnitID")));
        s.on(OT + "GetQuestionListForSerialPractice", r -> practice(s, r, "serial", s.select(s.arr("questions"), r, "courseID=CourseID")));
        s.on(OT + "BeginSerialPractice", r -> {
            List<JsonObject> qs = s.select(s.arr("questions"), r, "courseID=CourseID");
            JsonObject a = newAnswer(s, r.uid(), "serial", obj("CourseID", r.i("courseID"), "SemesterID", r.s("semesterID")), ids(qs));
            int shard = s.setting("shardSize", 3);
            return obj("answerID", num(a, "AnswerID"), "shardCount", (qs.size() + shard - 1) / shard, "timestamp", System.currentTimeMillis());
        });
        s.on(OT + "GetPageQuestionListForSerialPractice", r -> {
            List<JsonObject> qs = s.select(s.arr("questions"), r, "courseID=CourseID");
            int shard = s.setting("shardSize", 3), from = Math.min(qs.size(), r.i("offset") * shard);
            return qOuts(s, ids(qs.subList(from, Math.min(qs.size(), from + shard))), null, true);
        });
        s.on(OT + "SavePracticeAnswer", r -> {
            JsonObject a = answer(s, r), q = s.find("questions", "QuestionID", r.i("questionID"));
            if (a == null || done(a)) return new Reply(-3, "练习已结束！", null);
            saveAnswers(s, a, r.s("answerJsonStr"), false);
            boolean right = q != null && right(q, str(rec(a, r.i("questionID")), "Answer"));
            if (q != null && !right && objective(q) && !contains(s.arr("errorBook"), r.i("questionID"))) s.arr("errorBook").add(r.i("questionID"));
            return new Reply(1, "保存成功！", right ? 1 : 0); // IsNotFlag：是否答对
        });
        s.on(OT + "FinishPractice", r -> {
            JsonObject a = answer(s, r);
            if (a == null || done(a)) return new Reply(-3, "该练习已结束！", null);
            mark(s, a, false);
            return ok("交卷成功！");
        });

        // ---------- 模拟考试、模拟资格考试
        s.on(OT + "GetCourseListForSimulatePaper", r -> {
            Map<Integer, JsonObject> courses = new LinkedHashMap<>();
            for (JsonObject p : papers(s, "simulate")) {
                JsonObject c = courses.computeIfAbsent(num(p, "CourseID"), k -> courseOut(s, k));
                c.addProperty("PaperQty", num(c, "PaperQty") + 1);
            }
            return courses.values();
        });
        s.on(OT + "GetPaperListForSimulatePaper", r -> s.select(papers(s, "simulate"), r, "courseID=CourseID").stream().map(p -> paperOut(s, p)).toList());
        s.on(OT + "GetPaperListForQualifyingPaper", r -> papers(s, "qualifying").stream().map(p -> paperOut(s, p)).toList());
        s.on(OT + "GetQuestionListForSimulatePaper", r -> startPaper(s, r, "simulate"));
        s.on(OT + "GetQuestionListForQualifyingPaper", r -> startPaper(s, r, "qualifying"));
        s.on(OT + "GetQuestionListForContinuePractice", r -> {
            JsonObject a = answer(s, r);
            if (a == null || done(a)) return fail("考试已结束！");
            return obj("answerID", num(a, "AnswerID"), "curQuestionID", num(a, "CurQuestionID"), "beginTime", a.get("BeginTime"),
                    "nowTime", now(), "questionList", qOuts(s, arr(a, "QuestionIDs"), a, false));
        });
        s.on(OT + "SavePaperAnswer", r -> {
            JsonObject a = answer(s, r);
            if (a == null || done(a)) return new Reply(-3, "考试已结束！", null);
            a.addProperty("CurQuestionID", r.i("questionID"));
            return new Reply(1, "保存成功！", saveAnswers(s, a, r.s("answerJsonStr"), r.i("dealImageFlag") == 1));
        });
        s.on(OT + "GetSimulatePaperHistoryList", r -> s.page(r, finished(s, r, false, "simulate")));
        s.on(OT + "GetQualifyingPaperHistoryList", r -> s.page(r, finished(s, r, false, "qualifying")));
        s.on(OT + "GetPaperAnswerDetail", r -> {
            JsonObject a = answer(s, r);
            if (a == null) return fail("答卷不存在！");
            JsonObject exam = attemptOut(s, a);
            boolean key = !"online".equals(str(a, "Kind")) || num(exam, "ExamStatus") == 5; // 在线考试公布成绩后才给答案
            return obj("answerID", num(a, "AnswerID"), "exam", exam, "beginTime", a.get("BeginTime"), "nowTime", now(),
                    "questionList", qOuts(s, arr(a, "QuestionIDs"), a, key));
        });

        // ---------- 错题本、收藏
        for (String[] b : new String[][]{{"ErrorBook", "errorBook", "error"}, {"Favorite", "favorites", "favorite"}}) {
            s.on(OT + "GetCourseListFor" + b[0], r -> byCourse(s, questions(s, s.arr(b[1]))));
            s.on(OT + "GetQuestionListFor" + b[0], r -> practice(s, r, b[2], s.select(questions(s, s.arr(b[1])), r, "courseID=CourseID")));
            s.on(OT + "RemoveQuestionFrom" + b[0], r -> {
                JsonArray book = s.arr(b[1]);
                for (JsonObject q : questions(s, book))
                    if (r.has("questionID") ? num(q, "QuestionID") == r.i("questionID") : num(q, "CourseID") == r.i("courseID")) remove(book, num(q, "QuestionID"));
                return ok("移除成功！");
            });
        }
        s.on(OT + "AddQuestionToFavorite", r -> {
            if (s.find("questions", "QuestionID", r.i("questionID")) == null) return fail("试题不存在！");
            if (!contains(s.arr("favorites"), r.i("questionID"))) s.arr("favorites").add(r.i("questionID"));
            return ok("收藏成功！");
        });

        // ---------- 在线考试（考试时间 ExamTime 起 CompleteTimes 分钟内）
        s.on(OT + "GetPaperListForOnlineExam", r -> s.select(papers(s, "online"), r, "semesterID=SemesterID", "courseID=CourseID").stream()
                .filter(p -> !done(attempt(s, r.uid(), "online", num(p, "ExamID")))).map(p -> paperOut(s, p)).toList());
        s.on(OT + "GetQuestionOrAnswerForOnlineExam", r -> {
            JsonObject p = paper(s, r.i("examID"), "online"), a = p == null ? null : attempt(s, r.uid(), "online", r.i("examID"));
            if (p == null) return fail("考试不存在！");
            if (done(a)) return fail("您已交卷！");
            if (r.i("type") >= 2) { // 2：答题页，3：开考后的同意书页（没有答卷则开始答卷）
                long now = System.currentTimeMillis();
                if (now < time(p, "ExamTime")) return fail("考试尚未开始！");
                if (now > end(p)) {
                    if (a != null) mark(s, a, false);
                    return fail("考试已结束！");
                }
                if (a == null) a = newAnswer(s, r.uid(), "online", p, arr(p, "QuestionIDs"));
            }
            return obj("exam", paperOut(s, p), "answerID", a == null ? 0 : num(a, "AnswerID"), "beginTime", a == null ? null : a.get("BeginTime"),
                    "nowTime", now(), "questionList", qOuts(s, arr(p, "QuestionIDs"), a, false));
        });
        s.on(OT + "BeginOnlineExam", r -> {
            JsonObject p = paper(s, r.i("examID"), "online"), a = p == null ? null : attempt(s, r.uid(), "online", r.i("examID"));
            if (p == null) return fail("考试不存在！");
            if (done(a)) return new Reply(-3, "您已交卷！", obj("answerID", num(a, "AnswerID")));
            if (System.currentTimeMillis() < time(p, "ExamTime") || System.currentTimeMillis() > end(p)) return fail("不在考试时间内！");
            if (a == null) a = newAnswer(s, r.uid(), "online", p, arr(p, "QuestionIDs"));
            int n = arr(p, "QuestionIDs").size(), size = s.setting("pageSize", 10);
            return obj("answerID", num(a, "AnswerID"), "exam", paperOut(s, p), "beginTime", a.get("BeginTime"), "nowTime", now(),
                    "totalQty", n, "totalPage", (n + size - 1) / size, "pageSize", size);
        });
        s.on(OT + "GetPageQuestionListForOnlineExam", r -> {
            JsonObject a = answer(s, r);
            if (a == null) return fail("答卷不存在！");
            List<JsonObject> qs = qOuts(s, arr(a, "QuestionIDs"), a, false);
            int size = s.setting("pageSize", 10), from = Math.min(qs.size(), Math.max(0, r.i("pageIndex") - 1) * size);
            return qs.subList(from, Math.min(qs.size(), from + size));
        });
        s.on(OT + "SaveOnlineExamAnswer", r -> {
            JsonObject p = paper(s, r.i("examID"), "online"), a = p == null ? null : attempt(s, r.uid(), "online", r.i("examID"));
            if (p == null) return new Reply(-3, "考试不存在！", null);
            if (done(a)) return new Reply(-5, "您已交卷！", str(a, "AnswerID"));
            if (System.currentTimeMillis() < time(p, "ExamTime")) return new Reply(-3, "考试尚未开始！", null);
            if (a == null) a = newAnswer(s, r.uid(), "online", p, arr(p, "QuestionIDs"));
            if (System.currentTimeMillis() > end(p)) {
                mark(s, a, false);
                return new Reply(-5, "考试时间已到，系统已自动交卷！", str(a, "AnswerID")); // Data：答卷ID（字符串）
            }
            JsonObject rec = rec(a, r.i("questionID"));
            if (r.i("requestNum") > 0 && r.i("requestNum") <= num(rec, "RequestNum")) return new Reply(-11, "请求已过期！", null);
            rec.addProperty("RequestNum", r.i("requestNum"));
            a.addProperty("CurQuestionID", r.i("questionID"));
            return new Reply(1, "保存成功！", saveAnswers(s, a, r.s("answerJsonStr"), r.i("dealImageFlag") == 1));
        });
        s.on(OT + "SubmitOnlineExamAnswer", r -> {
            JsonObject p = paper(s, r.i("examID"), "online"), a = p == null ? null : attempt(s, r.uid(), "online", r.i("examID"));
            if (p == null) return fail("考试不存在！");
            if (a == null) {
                if (System.currentTimeMillis() < time(p, "ExamTime")) return fail("考试尚未开始！");
                a = newAnswer(s, r.uid(), "online", p, arr(p, "QuestionIDs"));
            }
            if (!done(a)) mark(s, a, false);
            return new Reply(1, "交卷成功！", num(a, "AnswerID"));
        });
        s.on(OT + "GetOnlineExamHistoryList", r -> s.page(r, finished(s, r, false, "online")));
        s.on(OT + "GetExamScoreList", r -> finished(s, r, true, "online", "offline"));
        s.on(OT + "GetAnswerDetail", r -> {
            JsonObject a = answer(s, r);
            if (a == null) return fail("答卷不存在！");
            return obj("answerID", num(a, "AnswerID"), "answerImages", str(a, "AnswerImages"), "questionList", qOuts(s, arr(a, "QuestionIDs"), a, true));
        });
    }

    // ------------------------------------------------------------------ answers

    /** A coursework's exam items; once reviewed, with the teacher's scores (answer ItemScores {detail ID: score}). */
    private static JsonArray examItems(JsonObject cw, JsonObject a) {
        JsonArray items = arr(cw, "ExamItems").deepCopy();
        if (a != null && num(a, "ReviewStatus") == 3 && a.get("ItemScores") instanceof JsonObject scores)
            for (JsonElement item : items)
                for (JsonElement d : arr(item.getAsJsonObject(), "ExamItemDtlList"))
                    d.getAsJsonObject().add("Score", scores.get(str(d.getAsJsonObject(), "CourseworkExamItemDID")));
        return items;
    }

    /** The user's answer sheet named by the answerID parameter. */
    private static JsonObject answer(ApiServer s, ApiServer.Req r) {
        JsonObject a = s.find("answers", "AnswerID", r.i("answerID"));
        return a != null && num(a, "UserID") == r.uid() ? a : null;
    }

    /** The user's latest answer sheet of an exam. */
    private static JsonObject attempt(ApiServer s, int uid, String kind, int examID) {
        JsonArray all = s.arr("answers");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (num(a, "UserID") == uid && kind.equals(str(a, "Kind")) && num(a, "ExamID") == examID) return a;
        }
        return null;
    }

    private static JsonObject newAnswer(ApiServer s, int uid, String kind, JsonObject exam, JsonArray questionIDs) {
        JsonObject a = obj("AnswerID", s.nextId(), "Kind", kind, "UserID", uid, "ExamID", num(exam, "ExamID"), "CourseID", num(exam, "CourseID"),
                "SemesterID", str(exam, "SemesterID"), "Status", 1, "ReviewStatus", 1, "BeginTime", now(), "CurQuestionID", 0,
                "QuestionIDs", questionIDs.deepCopy(), "Answers", new JsonObject());
        s.arr("answers").add(a);
        return a;
    }

    private static boolean done(JsonObject a) {
        return a != null && num(a, "Status") >= 2;
    }

    private static JsonObject rec(JsonObject a, int questionID) {
        if (!(a.get("Answers") instanceof JsonObject)) a.add("Answers", new JsonObject());
        JsonObject all = a.getAsJsonObject("Answers");
        if (!(all.get(String.valueOf(questionID)) instanceof JsonObject)) all.add(String.valueOf(questionID), new JsonObject());
        return all.getAsJsonObject(String.valueOf(questionID));
    }

    /** Stores answerJsonStr ([{QuestionID, Answer, ImageNames}]); with images answers the galleries as a JSON string. */
    private static String saveAnswers(ApiServer s, JsonObject a, String json, boolean image) {
        JsonArray galleries = new JsonArray();
        for (JsonElement e : JsonParser.parseString(json == null ? "[]" : json).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject(), rec = rec(a, num(in, "QuestionID"));
            if (in.has("Answer")) rec.add("Answer", in.get("Answer"));
            if (!image) continue;
            JsonObject g = gallery(s, num(rec, "ImageGalleryID"));
            if (g == null) g = newGallery(s, rec, "/Image/ExaminationPaper/" + num(a, "AnswerID") + "/" + num(in, "QuestionID") + "/");
            if (str(in, "ImageNames") != null)
                for (String n : str(in, "ImageNames").split("\\|")) if (!n.isEmpty() && !arr(g, "Names").toString().contains("\"" + n + "\"")) arr(g, "Names").add(n);
            galleries.add(obj("QuestionID", num(in, "QuestionID"), "ImageGalleryID", num(rec, "ImageGalleryID"), "FolderPath", str(g, "FolderPath")));
        }
        return image ? GSON.toJson(galleries) : "";
    }

    private static JsonObject gallery(ApiServer s, int id) {
        return id == 0 ? null : s.obj("galleries").getAsJsonObject(String.valueOf(id));
    }

    private static JsonObject newGallery(ApiServer s, JsonObject owner, String folder) {
        int id = s.nextId();
        JsonObject g = obj("FolderPath", folder, "Names", new JsonArray());
        s.obj("galleries").add(String.valueOf(id), g);
        owner.addProperty("ImageGalleryID", id);
        return g;
    }

    /** Hands in a sheet: objective questions are scored (wrong ones go to the error book). */
    private static void mark(ApiServer s, JsonObject a, boolean teacherReviews) {
        double total = 0;
        boolean pending = teacherReviews;
        List<JsonObject> qs = questions(s, arr(a, "QuestionIDs"));
        for (int i = 0; i < qs.size(); i++) {
            JsonObject q = qs.get(i);
            if (q.get("SubQuestionList") instanceof JsonArray subs) { // 题组：给小题打分
                qs.addAll(questions(s, subs));
                continue;
            }
            int id = num(q, "QuestionID");
            JsonObject rec = rec(a, id);
            if (objective(q)) {
                boolean right = right(q, str(rec, "Answer"));
                rec.addProperty("ActualScore", right ? dbl(q, "Score") : 0);
                if (!right && str(rec, "Answer") != null && !contains(s.arr("errorBook"), id)) s.arr("errorBook").add(id);
            } else pending |= str(rec, "ActualScore") == null;
            total += dbl(rec, "ActualScore");
        }
        a.addProperty("Score", total);
        a.addProperty("Status", 2);
        a.addProperty("EndTime", now());
        a.addProperty("ReviewStatus", pending ? 1 : 3);
    }

    /** Has a non-empty answer (a group: any of its sub-questions has). */
    private static boolean answered(JsonObject a, JsonObject q) {
        String answer = str(rec(a, num(q, "QuestionID")), "Answer");
        if (answer != null && !answer.isEmpty()) return true;
        if (q.get("SubQuestionList") instanceof JsonArray subs) for (JsonElement sub : subs) if (answered(a, sub.getAsJsonObject())) return true;
        return false;
    }

    private static boolean objective(JsonObject q) {
        return Arrays.asList(1, 2, 3, 5).contains(num(q, "QuestionType"));
    }

    /** As the app's OTQuestionModel.isAnswerRight: multiple choice as a set, the rest part by part. */
    private static boolean right(JsonObject q, String answer) {
        String ref = str(q, "ReferAnswer");
        if (answer == null || answer.isEmpty() || ref == null) return false;
        List<String> a = Arrays.asList(answer.split("&\\|#", -1)), b = Arrays.asList(ref.split("&\\|#", -1));
        return num(q, "QuestionType") == 5 ? new HashSet<>(a).equals(new HashSet<>(b)) : a.equals(b);
    }

    // ------------------------------------------------------------------ output

    /** Questions by ID (all when ids is null). */
    private static List<JsonObject> questions(ApiServer s, JsonArray ids) {
        List<JsonObject> res = new ArrayList<>();
        if (ids == null) for (JsonElement e : s.arr("questions")) res.add(e.getAsJsonObject());
        else for (JsonElement id : ids) {
            JsonObject q = id.isJsonObject() ? id.getAsJsonObject() : s.find("questions", "QuestionID", id.getAsInt()); // 题组的小题就在题组里
            if (q != null) res.add(q);
        }
        return res;
    }

    private static JsonArray ids(List<JsonObject> qs) {
        JsonArray a = new JsonArray();
        for (JsonObject q : qs) a.add(num(q, "QuestionID"));
        return a;
    }

    /** OTQuestionModel list with the sheet's answers; the key (ReferAnswer, scores) only when allowed. */
    private static List<JsonObject> qOuts(ApiServer s, JsonArray ids, JsonObject a, boolean key) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonObject q : questions(s, ids)) {
            JsonObject o = q.deepCopy();
            if (!key) o.remove("ReferAnswer");
            else if (o.get("ExtendJson") instanceof JsonArray opts) // 选项的 Answer：1 为正确选项
                for (JsonElement op : opts) op.getAsJsonObject().addProperty("Answer", Arrays.asList(String.valueOf(str(q, "ReferAnswer")).split("&\\|#")).contains(str(op.getAsJsonObject(), "OptionNo")) ? 1 : 0);
            JsonObject rec = a == null ? null : rec(a, num(q, "QuestionID"));
            if (rec != null) {
                o.add("Answer", rec.get("Answer"));
                o.addProperty("RequestNum", num(rec, "RequestNum"));
                if (key) o.add("ActualScore", rec.get("ActualScore"));
                JsonObject g = gallery(s, num(rec, "ImageGalleryID"));
                if (g != null) {
                    o.addProperty("AnswerImageGalleryID", num(rec, "ImageGalleryID"));
                    o.addProperty("AnswerDTLFolderPath", str(g, "FolderPath"));
                    List<String> names = new ArrayList<>();
                    for (JsonElement n : arr(g, "Names")) names.add(n.getAsString());
                    o.addProperty("AnswerDTLImageNames", String.join("|", names));
                }
            }
            o.addProperty("FavoriteFlag", contains(s.arr("favorites"), num(q, "QuestionID")) ? 1 : 0);
            if (q.get("SubQuestionList") instanceof JsonArray subs) o.add("SubQuestionList", GSON.toJsonTree(qOuts(s, subs, a, key)));
            res.add(o);
        }
        return res;
    }

    /** A practice sheet over the given questions, with the reference answers (the app marks practice itself). */
    private static JsonObject practice(ApiServer s, ApiServer.Req r, String kind, List<JsonObject> qs) {
        JsonObject a = newAnswer(s, r.uid(), kind, obj("CourseID", r.i("courseID"), "SemesterID", r.s("semesterID")), ids(qs));
        return obj("answerID", num(a, "AnswerID"), "questionList", qOuts(s, arr(a, "QuestionIDs"), a, true));
    }

    /** Starts a simulate/qualifying paper; -3 with {answerID} while an unfinished sheet is still in time. */
    private static Object startPaper(ApiServer s, ApiServer.Req r, String kind) {
        JsonObject p = paper(s, r.i("examID"), kind);
        if (p == null) return fail("试卷不存在！");
        JsonObject a = attempt(s, r.uid(), kind, r.i("examID"));
        if (a != null && !done(a)) {
            if (System.currentTimeMillis() <= time(a, "BeginTime") + num(p, "CompleteTimes") * 60000L)
                return new Reply(-3, "您有未完成的考试，是否继续？", obj("answerID", num(a, "AnswerID")));
            mark(s, a, false); // 超时的未完成答卷自动交卷
        }
        a = newAnswer(s, r.uid(), kind, p, arr(p, "QuestionIDs"));
        return obj("answerID", num(a, "AnswerID"), "beginTime", a.get("BeginTime"), "nowTime", now(), "questionList", qOuts(s, arr(a, "QuestionIDs"), a, false));
    }

    private static List<JsonObject> papers(ApiServer s, String kind) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : s.arr("papers")) if (kind.equals(str(e.getAsJsonObject(), "Kind"))) res.add(e.getAsJsonObject());
        return res;
    }

    private static JsonObject paper(ApiServer s, int examID, String kind) {
        JsonObject p = s.find("papers", "ExamID", examID);
        return p != null && kind.equals(str(p, "Kind")) ? p : null;
    }

    private static long end(JsonObject p) {
        return time(p, "ExamTime") + num(p, "CompleteTimes") * 60000L;
    }

    private static JsonObject courseOut(ApiServer s, int courseID) {
        JsonObject c = s.find("learningCourses", "CourseID", courseID);
        return obj("CourseID", courseID, "CourseName", str(c, "CourseName"), "CourseCode", str(c, "CourseCode"));
    }

    /** OTExerciseModel per course: QuestionQty and UnitQty of the given questions. */
    private static List<JsonObject> byCourse(ApiServer s, List<JsonObject> qs) {
        Map<Integer, JsonObject> courses = new LinkedHashMap<>();
        Map<Integer, HashSet<Integer>> units = new LinkedHashMap<>();
        for (JsonObject q : qs) {
            int id = num(q, "CourseID");
            JsonObject c = courses.computeIfAbsent(id, k -> courseOut(s, k));
            c.addProperty("QuestionQty", num(c, "QuestionQty") + 1);
            units.computeIfAbsent(id, k -> new HashSet<>()).add(num(q, "SyllabusTeachUnitID"));
            c.addProperty("UnitQty", units.get(id).size());
        }
        return new ArrayList<>(courses.values());
    }

    private static JsonObject paperOut(ApiServer s, JsonObject p) {
        JsonObject o = p.deepCopy();
        double full = 0;
        for (JsonObject q : questions(s, arr(p, "QuestionIDs"))) full += dbl(q, "Score");
        o.addProperty("QuestionQty", arr(p, "QuestionIDs").size());
        if (!o.has("FullScore")) o.addProperty("FullScore", full);
        if (!o.has("CourseName")) o.addProperty("CourseName", str(courseOut(s, num(p, "CourseID")), "CourseName"));
        if ("online".equals(str(p, "Kind"))) {
            o.add("ExamBeginTime", p.get("ExamTime"));
            o.addProperty("ExamEndTime", fmt(end(p)));
            o.addProperty("OverdueFlag", System.currentTimeMillis() > end(p) ? 1 : 0);
        }
        return o;
    }

    /** OTExerciseModel of a handed-in sheet. */
    private static JsonObject attemptOut(ApiServer s, JsonObject a) {
        JsonObject p = s.find("papers", "ExamID", num(a, "ExamID"));
        JsonObject o = p == null ? new JsonObject() : paperOut(s, p);
        o.addProperty("AnswerID", num(a, "AnswerID"));
        o.add("Score", a.get("Score"));
        o.add("ExamBeginTime", a.get("BeginTime"));
        o.add("ExamEndTime", a.get("EndTime"));
        o.add("ReviewStatus", a.get("ReviewStatus"));
        o.addProperty("CurQuestionID", num(a, "CurQuestionID"));
        return o;
    }

    /** The user's handed-in sheets of the given kinds (published papers only when asked), newest first. */
    private static List<JsonObject> finished(ApiServer s, ApiServer.Req r, boolean published, String... kinds) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : s.arr("answers")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "UserID") == r.uid() && Arrays.asList(kinds).contains(str(a, "Kind")) && done(a)) res.add(attemptOut(s, a));
        }
        return s.select(res, r, "semesterID=SemesterID", "courseID=CourseID", "searchContent~PaperName|CourseName").stream()
                .filter(o -> !published || num(o, "ExamStatus") == 5)
                .sorted(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "ExamEndTime"))).reversed()).toList();
    }

    private static JsonObject cwOut(ApiServer s, JsonObject cw, JsonObject a) {
        JsonObject o = cw.deepCopy();
        boolean submitted = done(a), overdue = System.currentTimeMillis() > time(cw, "EndTime"), reviewed = a != null && num(a, "ReviewStatus") == 3;
        int doneCount = 0;
        double full = 0;
        for (JsonObject q : questions(s, arr(cw, "QuestionIDs"))) {
            full += dbl(q, "Score");
            if (a != null && answered(a, q)) doneCount++;
        }
        if (!o.has("FullScore")) o.addProperty("FullScore", full);
        o.addProperty("AllQuestionCount", arr(cw, "QuestionIDs").size());
        o.addProperty("DoneQuestionCount", doneCount);
        o.addProperty("AnswerID", a == null ? 0 : num(a, "AnswerID"));
        o.addProperty("CurQuestionID", a == null ? 0 : num(a, "CurQuestionID"));
        o.addProperty("ActualScore", a == null ? 0 : dbl(a, "Score"));
        o.add("ExamEndTime", a == null ? null : a.get("EndTime"));
        o.add("AnswerStatus", a == null ? null : a.get("Status"));
        o.add("ReviewStatus", a == null ? null : a.get("ReviewStatus"));
        o.addProperty("OverdueFlag", !submitted && overdue ? 1 : 0);
        o.addProperty("Status", reviewed ? 5 : submitted ? 4 : overdue ? 3 : a != null ? 2 : 1); // ClassworkStatus
        o.addProperty("ShowRevoke", submitted ? 1 : 0);
        o.addProperty("CanRevoke", submitted && !reviewed && !overdue ? 1 : 0);
        return o;
    }
}
