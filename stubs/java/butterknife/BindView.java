// Stand-in for butterknife.BindView (Butter Knife 8+), missing from the served 7.0.1 jar: only the members this app calls.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

/**
 * Marks a field to be bound to the view with the given id.
 */
@Retention(CLASS)
@Target(FIELD)
public @interface BindView {

    /** View id to bind. */
    int value();
}
