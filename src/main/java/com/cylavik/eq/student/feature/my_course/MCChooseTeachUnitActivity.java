/*
 * Shows syllabus teaching units grouped under module headers and returns the unit the student
 * taps. The caller passes the unit list as a JSON string, and beforeInit parses it with Gson.
 * StickyUtil then flattens it into a sticky list keyed by module ID and module name, which the
 * StickyAdapter renders as header rows and unit rows. Only released units can be picked: a tap
 * puts the unit under RESULT_TEACH_UNIT and finishes with RESULT_OK. afterInit expands every group
 * so units are visible from the start.
 */
package com.cylavik.eq.student.feature.my_course;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.databinding.CommonPageListBinding;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.my_course.SyllabusTeachUnitModel;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.sticky.StickyAdapter;
import com.cylavik.eq.student.support.sticky.StickyConverter;
import com.cylavik.eq.student.support.sticky.StickyModel;
import com.cylavik.eq.student.support.sticky.StickyUtil;
import com.cylavik.eq.student.util.ConvertUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Description : 选择教学单元
 */
public class MCChooseTeachUnitActivity extends BaseActivity {

	private static final Class<MCChooseTeachUnitActivity> mClass = MCChooseTeachUnitActivity.class;
	private static final String ARG_TEACH_UNIT_LIST = "teach_unit_list";
	/**
	 * Key under which the chosen SyllabusTeachUnitModel is returned in the result Intent.
	 */
	public static final String RESULT_TEACH_UNIT = "teach_unit";

	private CommonPageListBinding binding;
	private List<StickyModel<SyllabusTeachUnitModel>> teachUnitStickyList;
	private StickyAdapter<SyllabusTeachUnitModel> teachUnitAdapter;

	/**
	 * The unit list comes in as JSON text, and beforeInit parses it back into
	 * SyllabusTeachUnitModel objects.
	 */
	public static void startActivityForResult(
			BaseActivity activity, int requestCode, String syllabusTeachUnitListJson
	) {
		Intent intent = new Intent(activity, mClass);
		activity.setMenuToIntent(intent);
		intent.putExtra(ARG_TEACH_UNIT_LIST, syllabusTeachUnitListJson);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.common_page_list);
		super.setTransStatusBar();
		super.getMenuFromIntent();
		super.setPageTitle("选择教学单元");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void beforeInit() {
		String syllabusTeachUnitListJson = getIntent().getStringExtra(ARG_TEACH_UNIT_LIST);
		List<SyllabusTeachUnitModel> teachUnitList = GsonUtil.getGson().fromJson(
				syllabusTeachUnitListJson, new TypeToken<List<SyllabusTeachUnitModel>>(){}.getType()
		);
		// Units with the same module ID fall under one header, whose label is the module's display
		// name.
		teachUnitStickyList = StickyUtil.convertToStickyList(
				teachUnitList, new StickyConverter<SyllabusTeachUnitModel>() {
					@Override
					public int getHeadId(SyllabusTeachUnitModel data) {
						return data.getSyllabusTeachModuleID();
					}

					@Override
					public CharSequence getHeadName(SyllabusTeachUnitModel data) {
						return data.getModuleShowName();
					}
				});
	}

	@Override
	protected void initView() {
		binding.list.setLayoutManager(new LinearLayoutManager(mThis));
		binding.list.addItemDecoration(
				new HorizontalDividerItemDecoration.Builder(mThis)
						.drawable(R.drawable.x_line_horizontal)
						.marginProvider(new HorizontalDividerItemDecoration.MarginProvider() {
							@Override
							public int dividerLeftMargin(int position, RecyclerView parent) {
								// Header rows get a 16dp left inset and unit rows 32dp, so
								// dividers under units are indented further than those under
								// modules; the right inset is always 16dp.
								StickyModel<SyllabusTeachUnitModel> model =
										((StickyAdapter<SyllabusTeachUnitModel>) parent.getAdapter()).getItem(position);
								// a STICKY_HEAD row is a module header
								return ConvertUtil.dp2px(mThis,
										model.getItemType() == StickyModel.STICKY_HEAD ? 16 : 32
								);
							}

							@Override
							public int dividerRightMargin(int position, RecyclerView parent) {
								return ConvertUtil.dp2px(mThis, 16);
							}
						}).showLastDivider().build()
		);
		teachUnitAdapter = new StickyAdapter<SyllabusTeachUnitModel>(
				R.layout.mc_teach_unit_rv_module, R.layout.mc_teach_unit_rv_unit, teachUnitStickyList) {

			@Override
			protected void convertHead(
					BaseViewHolder helper, CharSequence headName,
					AbstractExpandableItem<StickyModel<SyllabusTeachUnitModel>> expBean
			) {
				helper.setText(R.id.module_name, headName);
			}

			@Override
			protected void convertData(
					BaseViewHolder helper, SyllabusTeachUnitModel data,
					AbstractExpandableItem<StickyModel<SyllabusTeachUnitModel>> expBean
			) {
				// Released units get black text, a selector background and a child click listener.
				// Unreleased ones get a 未发布 prefix, gray text, no background and no listener, so
				// taps on them never reach initEvent.
				if (IsNotFlag.是.equals(data.getReleaseFlag())) {
					helper.setText(R.id.unit_name, data.getUnitShowName())
							.setTextColor(R.id.unit_name, ContextCompat.getColor(mContext, R.color.color_black))
							.setBackgroundRes(R.id.unit_name, R.drawable.x_selector_common)
							.addOnClickListener(R.id.unit_name);
				} else {
					helper.setText(R.id.unit_name, String.format("[未发布]%s", data.getUnitShowName()))
							.setTextColor(R.id.unit_name, ContextCompat.getColor(mContext, R.color.color_gray_50))
							.setBackgroundRes(R.id.unit_name, 0);
				}
			}
		};
		teachUnitAdapter.bindToRecyclerView(binding.list);
	}

	@Override
	protected void initEvent() {
		teachUnitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			StickyModel<SyllabusTeachUnitModel> item =
					teachUnitAdapter.getItem(position);
			SyllabusTeachUnitModel myTeachUnit = item.getData();
			// A second check on the release flag, so an unreleased unit is not returned even if a
			// click reaches it.
			if (IsNotFlag.否.equals(myTeachUnit.getReleaseFlag())) return;

			Intent intent = new Intent();
			intent.putExtra(RESULT_TEACH_UNIT, myTeachUnit);
			setResult(RESULT_OK, intent);
			mThis.finish();
		});
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void afterInit() {
		// Runs after the adapter is bound in initView, so all module groups open with their units
		// shown.
		teachUnitAdapter.expandAll();
	}

}
