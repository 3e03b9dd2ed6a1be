package level.game.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every course parameter of the view model's flow to this collector.
 * The source flow never completes, so this function does not return.
 */
suspend fun FlowCollector<String>.collectCourseParam(viewModel: HomeViewModel) {
    // Each course is re-emitted in arrival order, from the collecting coroutine.
    viewModel.levelContext.courseAdParam.collect { course ->
        emit(course)
    }
}
