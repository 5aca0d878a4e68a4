// Stand-in for butterknife.OnClick: marks a click handler. Nothing reads it; the app's
// _ViewBinding classes attach the listeners. The ids may be left out, as the app does.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value() default {};
}
