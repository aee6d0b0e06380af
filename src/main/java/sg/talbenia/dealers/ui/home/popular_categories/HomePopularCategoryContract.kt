/*
 * Splits the home popular-category section into a presenter that loads categories and handles
 * taps, and a view that hides, shows or navigates.
 */
package sg.talbenia.dealers.ui.home.popular_categories

class HomePopularCategoryContract {
	interface Presenter {
		fun loadPopularCategories()
		fun loadPopularCategoriesV2()
		fun onPopularCategorySelected(category: PopularCategory)
		fun onStop()
	}

	interface View {
		fun hideView()
		fun showCategories(categories: List<PopularCategory>?)
		fun openNewCategoryPage(category: PopularCategory?)
	}
}
