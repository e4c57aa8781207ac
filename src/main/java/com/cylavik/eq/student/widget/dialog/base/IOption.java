/*
 * Option contract: endOption returns the builder; create fills a dialog.
 */
package com.cylavik.eq.student.widget.dialog.base;

public interface IOption<B extends BaseBuilder> {

    /**
     * 结束当前类型的Option配置
     * @return 保存配置操作的Builder
     */
    B endOption();


    void create(BaseDialog dialog);

}
