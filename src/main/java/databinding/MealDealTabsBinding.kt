package databinding

import com.addisonelliott.segmentedbutton.SegmentedButton
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup

/** The views of meal_deal_tabs: the meal deal or its sandwich alone. */
class MealDealTabsBinding(
    val buttonType: SegmentedButtonGroup,
    val mealDealButton: SegmentedButton,
    val sandwichOnlyButton: SegmentedButton
)
