/*
 * Adapts a FileManager to Kotlin's Function0. invoke passes the stored manager to one of five
 * static FileManager members chosen by the operation code and returns what that member returns.
 */
package delegates.storage;

import com.moengage.core.internal.storage.FileManager;

import kotlin.jvm.functions.Function0;

public final class FileManagerFunction implements Function0 {

    public FileManagerFunction(FileManager manager, int operation) {
        this.operation = operation;
        this.manager = manager;
    }

    public final int operation;
    public final FileManager manager;

    @Override
    public final Object invoke() {
        // Codes 0 to 3 select c, f, d and a; 4 and every other value, such as 9, select e.
        switch (operation) {
            case 0:
                return FileManager.c(manager);
            case 1:
                return FileManager.f(manager);
            case 2:
                return FileManager.d(manager);
            case 3:
                return FileManager.a(manager);
            default:
                return FileManager.e(manager);
        }
    }
}
