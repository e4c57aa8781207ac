/*
 * Checks the answer rules of OTQuestionModel and OTUtils without any screen. Each question is
 * parsed from server-style JSON through question(), answered through the model's own calls, then
 * checked as answer JSON, change flags, unfinished counts and correctness. Answering follows one
 * order throughout: setAnswerToLocalAndOption spreads any stored answer onto the options or
 * blanks, the test edits those, and setLocalAnswerFromOption reads them back into the local answer
 * that getOTAnswerJson and isAnswerChanged use. Every test builds fresh models, so no state is
 * shared between them.
 */
package com.cylavik.eq.student.feature.online_teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.model.feature.online_teaching.OTOptionModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.Arrays;

/**
 * The rules answering rests on: the answer JSON each question type builds,
 * when a save is due, what counts as unfinished at submit, and how an answer is checked. Questions
 * are read from JSON the way the server sends them.
 */
public class AnswerRulesTest extends AppTestBase {

    /**
     * Three options listed out of order, with C before A, so the tests can show that a
     * multiple-choice answer does not follow list or tap order. The ExtendJson value here is
     * itself a string holding JSON.
     */
    private static final String OPTIONS = "'ExtendJson':'[{\"OptionNo\":\"C\"},{\"OptionNo\":\"A\"},{\"OptionNo\":\"B\"}]'";

    @Test
    public void eachQuestionTypeBuildsItsAnswerJson() {
        OTQuestionModel single = question("{'QuestionID':1,'QuestionType':3," + OPTIONS + "}");
        select(single, "B");
        assertJson("[{'QuestionID':1,'Answer':'B'}]", single);

        OTQuestionModel multiple = question("{'QuestionID':2,'QuestionType':5," + OPTIONS + "}");
        select(multiple, "C", "A");
        // Tapped as C then A, yet stored as 'A&|#C': the choices are joined by '&|#' in
        // option-letter order.
        assertJson("[{'QuestionID':2,'Answer':'A&|#C'}]", multiple);

        // The title has three underscore runs, and each one is a blank whatever its length, so the
        // answer has three parts; leaving the middle one unset gives 'x&|#&|#z'.
        OTQuestionModel blank = question("{'QuestionID':4,'QuestionType':1,'QuestionTitle':'a ___ b _____ c ___'}");
        blank.setAnswerToLocalAndOption();
        blank.getBlankList().get(0).setBlank("x");
        blank.getBlankList().get(2).setBlank("z");
        blank.setLocalAnswerFromOption();
        assertJson("[{'QuestionID':4,'Answer':'x&|#&|#z'}]", blank);
        // With every blank empty or null, the answer is '' rather than a run of bare separators.
        blank.getBlankList().get(0).setBlank("");
        blank.getBlankList().get(2).setBlank(null);
        blank.setLocalAnswerFromOption();
        assertJson("[{'QuestionID':4,'Answer':''}]", blank);

        OTQuestionModel text = question("{'QuestionID':5,'QuestionType':7}");
        text.setLocalAnswer("切线斜率");
        // Images stay out of the answer text: getOTAnswerJson(false) omits them, while true adds
        // their file names joined by '|'.
        text.getAnswerImageList().addAll(Arrays.asList(new ImageModel(1, "a.jpg", "/p/a.jpg"), new ImageModel(2, "b.jpg", "/p/b.jpg")));
        assertJson("[{'QuestionID':5,'Answer':'切线斜率'}]", text);
        assertEquals(JsonParser.parseString("[{'QuestionID':5,'Answer':'切线斜率','ImageNames':'a.jpg|b.jpg'}]"),
                JsonParser.parseString(text.getOTAnswerJson(true)));

        // 题组：先是题组本身，再是各小题
        OTQuestionModel group = question("{'QuestionID':9,'GroupQuestionID':-1,'QuestionType':8,'SubQuestionList':["
                + "{'QuestionID':91,'GroupQuestionID':9,'QuestionType':3," + OPTIONS + "},{'QuestionID':92,'GroupQuestionID':9,'QuestionType':7}]}");
        group.setAnswerToLocalAndOption();
        // Selecting the first listed option gives 'A', not 'C', so the model's option list is not
        // in ExtendJson order.
        group.getSubQuestionList().get(0).getOptionList().get(0).setSelected(true);
        group.getSubQuestionList().get(1).setLocalAnswer("理由");
        group.setLocalAnswerFromOption();
        // The group comes first with no Answer of its own, and each sub-question follows with its
        // own answer.
        assertJson("[{'QuestionID':9},{'QuestionID':91,'Answer':'A'},{'QuestionID':92,'Answer':'理由'}]", group);

        // 图片保存的回答：服务器给出的题目图库
        assertEquals(10002, OTUtils.getImageGalleryIDFromJson(
                "[{\"QuestionID\":9,\"ImageGalleryID\":10001,\"FolderPath\":\"/a/\"},{\"QuestionID\":92,\"ImageGalleryID\":10002,\"FolderPath\":\"/b/\"}]", 92));
    }

    @Test
    public void aSaveIsDueOnlyWhenTheAnswerChanged() {
        // The stored answer arrives already in the question JSON.
        OTQuestionModel multiple = question("{'QuestionID':2,'QuestionType':5,'Answer':'A&|#C'," + OPTIONS + "}");
        multiple.setAnswerToLocalAndOption();
        multiple.setLocalAnswerFromOption();
        // Loading a stored answer and reading it straight back is no change; deselecting C turns
        // 'A&|#C' into 'A', and that is a change.
        assertFalse(multiple.isAnswerChanged());
        option(multiple, "C").setSelected(false);
        multiple.setLocalAnswerFromOption();
        assertTrue(multiple.isAnswerChanged());

        OTQuestionModel blank = question("{'QuestionID':4,'QuestionType':1,'QuestionTitle':'___ 和 ___','Answer':'2&|#'}");
        blank.setAnswerToLocalAndOption();
        // The stored '2&|#' splits into '2' and an empty second blank, and reading back rebuilds
        // the same '2&|#'.
        assertEquals("2", blank.getBlankList().get(0).getBlank());
        blank.setLocalAnswerFromOption();
        assertFalse(blank.isAnswerChanged());

        // 没动过的单选题不保存
        OTQuestionModel untouched = question("{'QuestionID':1,'QuestionType':3," + OPTIONS + "}");
        untouched.setAnswerToLocalAndOption();
        untouched.setLocalAnswerFromOption();
        // A single choice with no stored answer and no tap must be neither changed nor out of
        // sync.
        assertFalse(untouched.isAnswerChanged() || untouched.isAnswerNotSync());
    }

    @Test
    public void unfinishedQuestionsAndAnswerChecking() {
        OTQuestionModel blank = question("{'QuestionID':4,'QuestionType':1,'QuestionTitle':'___ 和 ___','ReferAnswer':'2&|#2','Answer':'2&|#'}");
        OTQuestionModel group = question("{'QuestionID':9,'GroupQuestionID':-1,'QuestionType':8,'SubQuestionList':["
                + "{'QuestionID':91,'QuestionType':3,'ReferAnswer':'A','Answer':'A'},{'QuestionID':92,'QuestionType':7}]}");
        OTQuestionModel judgment = question("{'QuestionID':3,'QuestionType':2,'ReferAnswer':'1','Answer':'0'}");
        // Worked count: the blank question lacks its second part, the group's sub-question 92 has
        // no answer, and the judgment is answered though wrong. That makes 2 of 3 unfinished,
        // because a wrong answer still counts as finished.
        assertEquals(2, OTUtils.getNotCompleteAnswerCount(Arrays.asList(blank, group, judgment)));
        assertFalse(blank.isAnswerRight());
        assertFalse(judgment.isAnswerRight());
        // The group is wrong here even though 91 is right, because 92 is unanswered.
        assertFalse(group.isAnswerRight());

        blank.setAnswer("2&|#2");
        judgment.setAnswer("1");
        group.getSubQuestionList().get(1).setAnswer("理由");
        // 92 gets a reference answer equal to its answer, so the whole group can check as right.
        group.getSubQuestionList().get(1).setReferAnswer("理由");
        assertEquals(0, OTUtils.getNotCompleteAnswerCount(Arrays.asList(blank, group, judgment)));
        assertTrue(blank.isAnswerRight() && judgment.isAnswerRight() && group.isAnswerRight());

        OTQuestionModel multiple = question("{'QuestionID':2,'QuestionType':5,'ReferAnswer':'A&|#C','Answer':'C&|#A'}");
        // Choice order doesn't matter: 'C&|#A' matches 'A&|#C', but the subset 'A' does not.
        assertTrue(multiple.isAnswerRight());
        multiple.setAnswer("A");
        assertFalse(multiple.isAnswerRight());
    }

    private static OTQuestionModel question(String json) {
        // Splices a default difficulty and score into the object by dropping its opening brace, so
        // json must start with '{' and hold at least one property. JsonParser reads leniently,
        // which is what lets the tests write single-quoted JSON.
        return GsonUtil.getGson().fromJson(JsonParser.parseString("{'DifficultyLevel':1,'Score':10," + json.substring(1)), OTQuestionModel.class);
    }

    private static OTOptionModel option(OTQuestionModel question, String no) {
        for (OTOptionModel option : question.getOptionList()) if (option.getOptionNo().equals(no)) return option;
        // Fails the test outright when no option has that letter.
        throw new AssertionError(no);
    }

    /** Taps the options in this order, as the option list does, then reads the answer from them. */
    private static void select(OTQuestionModel question, String... nos) {
        // Spreads any stored answer onto the options before the taps.
        question.setAnswerToLocalAndOption();
        for (String no : nos) option(question, no).setSelected(true);
        question.setLocalAnswerFromOption();
    }

    private static void assertJson(String expected, OTQuestionModel question) {
        // Compared as parsed JSON, so key order and spacing don't matter.
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(question.getOTAnswerJson(false)));
    }
}
