/*
 * Turns a stored target into one of three results by kind: a tagged delete log line, a menu
 * editor's category click adapter, or the shared user-data repository. The repository path first
 * returns the provider's cached instance. Otherwise it reads the logged-in user id and cookie from
 * preferences, builds the repository, and stores it in the provider's static field for later
 * calls. A missing user or cookie fails with a checked exception that escapes unwrapped.
 */
package app.sync;

import app.pos.DatabaseRepositorySetter;
import app.pos.LogoutCallback;
import app.pos.RepositoryProvider;
import app.pos.UserDataRepository;
import app.database.AppPreferences;
import app.menu.editor.MenuCategoryClickHandler;
import app.menu.editor.MenuEditorViewModel;
import app.receipt3.AppViewModelFactory;
import app.text.Joiner;
import app.util2.AppUtils;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.ui.settings.menu.MenuEditorActivity;

/**
 * Kind 0 is delete log text, kind 2 a category adapter, and any other kind but 1 the shared
 * UserDataRepository; nothing creates kind 1 (it read a library's part data).
 */
public final class RepositorySupplier implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The catch sends every failure through rethrow, including the checked exceptions thrown
        // below. Callers therefore see the original exception object and type, not a wrapper.
        try {
            switch (this.kind) {
                case 0:
                    return Joiner.join(new StringBuilder(), (String) this.target, ": delete entry");
                case 1:
                    throw new IllegalArgumentException("kind " + kind);
                case 2:
                    int i = MenuEditorActivity.REQUEST_NONE;
                    MenuEditorActivity menuEditorActivity = (MenuEditorActivity) this.target;
                    MenuEditorViewModel viewModel = menuEditorActivity.getViewModel();
                    MenuCategoryClickHandler menuCategoryClickHandler = new MenuCategoryClickHandler(menuEditorActivity, viewModel);
                    // CategoryClickAdapter is an inner class, created on this activity, so it
                    // keeps a reference to it.
                    return menuEditorActivity.new CategoryClickAdapter(menuCategoryClickHandler);
                default:
                    RepositoryProvider repositoryProvider = RepositoryProvider.INSTANCE;
                    Context context = ((AppViewModelFactory) this.target).getContext();
                    UserDataRepository userDataRepository = RepositoryProvider.syncer;
                    // The cached repository is returned before preferences are read, so later
                    // calls skip the lookup below. The context is still read first on every call.
                    if (userDataRepository != null) {
                        return userDataRepository;
                    }
                    AppPreferences prefs = repositoryProvider.getPrefs(context);
                    // The stored user id defaults to 0L when absent, and that value goes through
                    // nonZeroOrNull. A null result ends in "No Logged-In user".
                    Long nonZeroOrNull = AppUtils.nonZeroOrNull(prefs.getPreferences().getLong("loggedInUser", 0L));
                    if (nonZeroOrNull != null) {
                        long longValue = nonZeroOrNull.longValue();
                        // A repository is built only when both a user id and a cookie are present.
                        // A user id with no cookie throws "No cookie available".
                        if (prefs.getCookie() != null) {
                            DatabaseRepositorySetter databaseRepositorySetter = new DatabaseRepositorySetter();
                            UserDataRepository userDataRepository2 = new UserDataRepository(context, prefs, longValue, databaseRepositorySetter, new LogoutCallback());
                            // Stores the new instance in the provider's static field, so the early
                            // return above hands back this same object on later calls.
                            RepositoryProvider.syncer = userDataRepository2;
                            return userDataRepository2;
                        }
                        throw new Exception("No cookie available");
                    }
                    throw new Exception("No Logged-In user");
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at runtime and the throwable
        // leaves unchanged. The RuntimeException return type lets callers write throw
        // rethrow(...), but the method never returns normally.
        throw (T) thrown;
    }

    public RepositorySupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
