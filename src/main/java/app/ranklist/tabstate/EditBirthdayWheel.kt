/*
 * Shows a birthday picker panel with a title, three swipeable wheels for year, month and day, and
 * a confirm row. The chosen date lives in one saveable IntTriple (year, 1-based month, day), and
 * the wheels write straight into its fields. One effect scrolls each PagerState to the stored date
 * once, and another collects each pager's current page and writes it back. The day list is rebuilt
 * from the year and month, the wheel order follows the locale code, and tapping confirm hands that
 * same IntTriple to onSelected.
 */
package app.ranklist.tabstate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign
import com.fensalin.joyparty.R
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import wheel.SettingsList

/**
 * EditBirthdayWheel 에서 사용하는 생일 상태를 저장 가능한 형태로 기억합니다.
 */
@Composable
fun rememberBirthdayState(
    initialYear: Int,
    initialMonth: Int = 0,
    initialDay: Int = 0,
): IntTriple =
    rememberSaveable(saver = BirthdayStateSaver) {
        // Runs only when nothing was saved; after recreation BirthdayStateSaver rebuilds the
        // triple from its three map entries instead.
        IntTriple(initialYear, initialMonth, initialDay)
    }

/**
 * birthday is read and changed in place by the wheels, and onSelected receives that same object,
 * so a caller holding it also sees later scrolling.
 */
@Composable
fun EditBirthdayWheel(
    birthday: IntTriple = rememberBirthdayState(1980, 1, 1),
    locale: String = "en",
    onSelected: (IntTriple) -> Unit = {},
) {
    // 연도 휠의 첫 번째 연도
    val startYear = 1950
    // 연도 리스트: 1950 ~ 2050
    val years = remember { (0..100).map { (startYear + it).toString() } }
    // 월 리스트
    val months = remember { (1..12).map { it.toString() } }
    // 일 리스트: year/month 변경에 따라 생성
    val daysInMonth =
        remember(birthday.first, birthday.second) {
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, birthday.first)
            // Calendar months are 0-based, so month 2 becomes 1; for example, year 2024 with month
            // 2 yields 29 days.
            cal.set(Calendar.MONTH, birthday.second - 1)
            // Day is set to 1 before asking for the maximum so that a large current day, such as
            // the 31st, cannot roll a lenient calendar into the next month and report that month's
            // length.
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
    // Keyed on the count, so the list changes only when the month length changes, for example from
    // 31 to 30; dayState reads days.size through its pageCount lambda.
    val days = remember(daysInMonth) { (1..daysInMonth).map { it.toString() } }

    // locale에 따른 배치 순서 결정: 기본값은 MM dd yyyy
    val displayOrder: List<String> =
        when {
            // Only the exact codes "zh" and "vi" change the order; any other string, including a
            // region-tagged code, keeps month, day, year.
            locale == "zh" -> listOf("yyyy", "MM", "dd")
            locale == "vi" -> listOf("dd", "MM", "yyyy")
            else -> listOf("MM", "dd", "yyyy")
        }
    // 각 휠의 페이저 상태
    val yearState = rememberPagerState(pageCount = { years.size })
    val monthState = rememberPagerState(pageCount = { months.size })
    val dayState = rememberPagerState(pageCount = { days.size })

    // 처음 표시할 때 현재 생일 위치로 스크롤
    LaunchedEffect(Unit) {
        // Page index is year minus 1950 and month or day minus one, so 1980 scrolls the year pager
        // to page 30; with 101 pages the years run from 1950 to 2050. Keyed on Unit, so this runs
        // once when the picker enters composition, not when birthday changes.
        launch { yearState.scrollToPage(birthday.first - startYear) }
        launch { monthState.scrollToPage(birthday.second - 1) }
        launch { dayState.scrollToPage(birthday.third - 1) }
    }
    // 스크롤 위치를 생일 상태에 반영
    LaunchedEffect(birthday) {
        // Each collector maps the current page back with the inverse of that mapping, so year page
        // 30 writes 1980. Keyed on birthday, so a different triple instance restarts the
        // collectors against the new object.
        launch {
            snapshotFlow { yearState.currentPage }
                .collect { birthday.first = it + startYear }
        }
        launch {
            snapshotFlow { monthState.currentPage }
                .collect { birthday.second = it + 1 }
        }
        launch {
            snapshotFlow { dayState.currentPage }
                .collect { birthday.third = it + 1 }
        }
    }

    // 제목, 구분선, 휠, 확인 버튼 구성
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
                .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shared by the title and the confirm row.
        val titleStyle = remember { TextStyle(color = Color.Black, fontSize = 16.sp) }
        Text(
            text = stringResource(R.string.edit_birthday),
            modifier = Modifier.padding(top = 17.dp, bottom = 17.dp),
            style = titleStyle,
        )
        // 선 표시
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(DividerColor),
        )
        // Wheels follow displayOrder; the year and day columns take weight 1 and month takes 0.8,
        // so the month column is narrower.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
        ) {
            displayOrder.forEach { format ->
                when (format) {
                    "yyyy" ->
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = stringResource(R.string.date_year),
                                modifier = Modifier.fillMaxWidth(),
                                color = HighlightColor.copy(alpha = 0.5f),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                            )
                            SingleTimeWheel(yearState, years)
                        }
                    "MM" ->
                        Column(modifier = Modifier.weight(0.8f)) {
                            Text(
                                text = stringResource(R.string.date_month),
                                modifier = Modifier.fillMaxWidth(),
                                color = HighlightColor.copy(alpha = 0.5f),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                            )
                            SingleTimeWheel(monthState, months)
                        }
                    "dd" ->
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = stringResource(R.string.date_day),
                                modifier = Modifier.fillMaxWidth(),
                                color = HighlightColor.copy(alpha = 0.5f),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                            )
                            SingleTimeWheel(dayState, days)
                        }
                    else -> {}
                }
            }
        }
        // Same base tint as DividerColor but fainter; this 5dp band separates the wheels from the
        // confirm row.
        val separatorColor = remember { Color(0xFF9E90A5).copy(alpha = 0.05f) }
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .background(separatorColor),
        )
        // clickable comes before padding, so the whole padded row responds to taps; it passes the
        // live birthday object holding whatever the wheels last wrote.
        Text(
            text = stringResource(R.string.confirm),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { onSelected(birthday) }
                    .padding(vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = titleStyle,
        )
    }
}

// 선택 위치에서 멀어질수록 글자 크기를 줄임
@Composable
private fun calculateFontSize(
    scrollState: PagerState,
    index: Int
): TextUnit = (16 - abs(scrollState.currentPage - index + scrollState.currentPageOffsetFraction) * 2).coerceAtLeast(0f).sp

/**
 * Draws one wheel through SettingsList, building each row from items by index, so every index it
 * asks for must lie within items.
 */
@Composable
private fun SingleTimeWheel(
    scrollState: PagerState = rememberPagerState(pageCount = { 0 }),
    items: List<String>,
) {
    SettingsList(scrollState, 47.dp, 5) { index ->
        val highlight by
            remember {
                // derivedStateOf reports a new value only when the result flips, so scrolling
                // across other pages does not recompose this row for color; the current page uses
                // DefaultColor and every other row uses HighlightColor.
                derivedStateOf {
                    if (scrollState.currentPage == index) {
                        DefaultColor
                    } else {
                        HighlightColor
                    }
                }
            }
        val fontWeight by
            remember {
                // Same pattern for weight: Black on the current page, Medium elsewhere.
                derivedStateOf {
                    if (scrollState.currentPage == index) {
                        FontWeight.Black
                    } else {
                        FontWeight.Medium
                    }
                }
            }
        // The row fills its cell, with centered text and a thin divider drawn along its top edge.
        Box(modifier = Modifier.fillMaxSize()) {
            // Font size drops 2sp per page of distance from the scroll position, offset included:
            // with current page 5, offset 0.25 and index 7, the distance is |5-7+0.25| = 1.75,
            // giving 16 - 3.5 = 12.5sp; at 8 pages away it reaches 0.
            Text(
                text = items[index],
                modifier = Modifier.align(Alignment.Center),
                color = highlight,
                fontSize = calculateFontSize(scrollState, index),
                fontWeight = fontWeight,
            )
            // 선 표시
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(0.05.dp)
                        .background(DividerColor)
                        .align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * Saves the triple as three Int entries; restore reads the same keys and casts each back to Int,
 * so the keys in save and restore must stay identical.
 */
private val BirthdayStateSaver =
    mapSaver<IntTriple>(
        save = { value ->
            mapOf(
                "年" to value.first,
                "月" to value.second,
                "日" to value.third,
            )
        },
        restore = { restored ->
            IntTriple(
                restored["年"] as Int,
                restored["月"] as Int,
                restored["日"] as Int,
            )
        },
    )

/**
 * DefaultColor marks the selected row, HighlightColor tints the other rows and the column labels,
 * and DividerColor is the faint line color shared by the title divider and the wheel rows.
 */
private val DefaultColor = Color.Black
private val HighlightColor = Color(0xFF818894)
private val DividerColor = Color(0xFF9E90A5).copy(alpha = 0.08f)
