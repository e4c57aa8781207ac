/*
 * Checks OTQuestionModel's answer rules on models parsed from lenient JSON strings. Answers are
 * strings whose parts are joined with "&|#". right sets the stored answer and asks isAnswerRight,
 * while setLocalAnswerFromOption builds the encoded answer from the selected options and filled
 * blanks.
 */
package com.cylavik.eq.student.feature.online_teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylavik.eq.student.AppTestBase;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.json.GsonUtil;

import org.junit.Test;

/**
 * The rules practice answering rests on: how the client encodes an answer from what
 * was chosen, and how it marks an answer against ReferAnswer itself.
 */
public class QuestionAnswerRulesTest extends AppTestBase {

    /**
     * Placeholders are the question ID, the type and ReferAnswer; the options are listed C, A, B,
     * yet the expectations below hold with the option list in letter order.
     */
    private static final String CHOICE = "{QuestionID:%d,QuestionType:%d,QuestionTitle:'t',ReferAnswer:'%s',ExtendJson:"
            + "'[{\"OptionNo\":\"C\"},{\"OptionNo\":\"A\"},{\"OptionNo\":\"B\"}]'}";

    @Test
    public void isAnswerRightPerQuestionType() {
        OTQuestionModel single = question(String.format(CHOICE, 1, 3, "B"));
        // No answer is never right.
        assertFalse(right(single, null));
        assertTrue(right(single, "B"));
        assertFalse(right(single, "A"));
        OTQuestionModel multiple = question(String.format(CHOICE, 2, 5, "A&|#C"));
        // Multiple choice ignores order but needs the exact set: a subset or a superset is wrong.
        assertTrue(right(multiple, "C&|#A"));
        assertFalse(right(multiple, "A"));
        assertFalse(right(multiple, "A&|#B&|#C"));
        OTQuestionModel judgment = question("{QuestionID:3,QuestionType:2,QuestionTitle:'t',ReferAnswer:'1'}");
        assertTrue(right(judgment, "1"));
        assertFalse(right(judgment, "0"));
        OTQuestionModel blanks = question("{QuestionID:4,QuestionType:1,QuestionTitle:'x=___, y=______',ReferAnswer:'2&|#3'}");
        assertTrue(right(blanks, "2&|#3"));
        // Blanks are compared in order, and an empty second blank fails.
        assertFalse(right(blanks, "3&|#2"));
        assertFalse(right(blanks, "2&|#"));
        // A group is right only when every sub-question is.
        OTQuestionModel group = question("{QuestionID:5,GroupQuestionID:-1,QuestionType:3,QuestionTitle:'g',SubQuestionList:["
                + String.format(CHOICE, 6, 3, "A") + "," + String.format(CHOICE, 7, 5, "B&|#C") + "]}");
        // Sub-questions come from SubQuestionList, and each gets its own answer.
        group.getSubQuestionList().get(0).setAnswer("A");
        group.getSubQuestionList().get(1).setAnswer("C&|#B");
        assertTrue(group.isAnswerRight());
        group.getSubQuestionList().get(1).setAnswer("C");
        assertFalse(group.isAnswerRight());
    }

    @Test
    public void answersAreEncodedFromTheChoicesAndBlanks() {
        OTQuestionModel multiple = question(String.format(CHOICE, 2, 5, "A&|#C"));
        multiple.getOptionList().get(2).setSelected(true);
        multiple.getOptionList().get(0).setSelected(true);
        // Indexes 2 and 0 are C and A in letter order, encoded as "A&|#C".
        multiple.setLocalAnswerFromOption();
        assertEquals("A&|#C", multiple.getLocalAnswer());
        OTQuestionModel blanks = question("{QuestionID:4,QuestionType:1,QuestionTitle:'___ ___ ___'}");
        blanks.setLocalAnswerFromOption();
        // Three blanks with none filled encode as "", but with only the first and third filled
        // they become "x&|#&|#z".
        assertEquals("", blanks.getLocalAnswer());
        blanks.getBlankList().get(0).setBlank("x");
        blanks.getBlankList().get(2).setBlank("z");
        blanks.setLocalAnswerFromOption();
        assertEquals("x&|#&|#z", blanks.getLocalAnswer());
        // A saved answer comes back onto the options.
        multiple.setAnswer("B");
        // Puts the saved "B" back onto the options, clearing the earlier A and C choices.
        multiple.setAnswerToLocalAndOption();
        assertEquals("[false, true, false]", multiple.getOptionList().stream().map(o -> o.isSelected()).toList().toString());
        // getOTAnswerJson(false) gives a one-element array holding the question ID and the answer.
        assertEquals("[{\"QuestionID\":2,\"Answer\":\"B\"}]", multiple.getOTAnswerJson(false));
    }

    private static OTQuestionModel question(String json) {
        return GsonUtil.getGson().fromJson(json, OTQuestionModel.class);
    }

    /**
     * Overwrites the answer on every call, so one model serves several cases.
     */
    private static boolean right(OTQuestionModel question, String answer) {
        question.setAnswer(answer);
        return question.isAnswerRight();
    }
}
