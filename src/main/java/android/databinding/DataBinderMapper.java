/*
 * Resolves layout resource ids and root view tags to binding objects. getLayoutId turns a view tag
 * string into a layout id, and getDataBinder turns that id plus the view into a binding instance,
 * reading the tag again to pick the portrait or landscape class for the two slide layouts.
 * convertBrIdToString turns a BR field id back into its name through a one-entry table. Unknown
 * ids and tags yield null or 0 rather than an exception, except for a bad tag on a slide layout.
 */
package android.databinding;

import android.view.View;

import com.heinrichreimersoftware.materialintro.databinding.MiFragmentSimpleSlideBindingImpl;
import com.heinrichreimersoftware.materialintro.databinding.MiFragmentSimpleSlideBindingLandImpl;
import com.heinrichreimersoftware.materialintro.databinding.MiFragmentSimpleSlideScrollableBindingImpl;
import com.heinrichreimersoftware.materialintro.databinding.MiFragmentSimpleSlideScrollableBindingLandImpl;
import com.priteren.fusion.interactive.watchface.R;

class DataBinderMapper {

  static final int TARGET_MIN_SDK = 18;

  public DataBinderMapper() {
  }

  /**
   * Returns null for a layoutId it does not know. For the two slide layouts it throws when the
   * view carries no tag or a tag naming neither variant. The other four layouts go straight to
   * their binding class's static bind without looking at the tag.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch(layoutId) {
                case  R.layout.mi_fragment_simple_slide: {
                // The view tag selects the portrait or landscape binding
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/mi_fragment_simple_slide_0".equals(tag)) {
                    return new MiFragmentSimpleSlideBindingImpl(component, view);
                }
                if ("layout-land/mi_fragment_simple_slide_0".equals(tag)) {
                    return new MiFragmentSimpleSlideBindingLandImpl(component, view);
                }
                // A tag that names another layout or a different resource folder ends here instead
                // of returning null.
                throw new IllegalArgumentException("The tag for mi_fragment_simple_slide is invalid. Received: " + tag);
            }
            case  R.layout.mi_fragment_simple_slide_scrollable: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/mi_fragment_simple_slide_scrollable_0".equals(tag)) {
                    return new MiFragmentSimpleSlideScrollableBindingImpl(component, view);
                }
                if ("layout-land/mi_fragment_simple_slide_scrollable_0".equals(tag)) {
                    return new MiFragmentSimpleSlideScrollableBindingLandImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mi_fragment_simple_slide_scrollable is invalid. Received: " + tag);
            }
            case  R.layout.mi_activity_intro:
                return com.heinrichreimersoftware.materialintro.databinding.MiActivityIntroBinding.bind(view, component);
            case  R.layout.slide_canteen:
                return com.priteren.fusion.interactive.watchface.databinding.SlideCanteenBinding.bind(view, component);
            case  R.layout.activity_splash:
                return com.priteren.fusion.interactive.watchface.databinding.ActivitySplashBinding.bind(view, component);
            case  R.layout.slide_canteen1:
                return com.priteren.fusion.interactive.watchface.databinding.SlideCanteen1Binding.bind(view, component);
    }
    // Reached only for a layoutId outside the six cases, so callers must handle null.
    return null;
  }

  /**
   * Returns null for every input, so no layout is bound from several root views through this
   * mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }

  /**
   * Returns 0 both for a null tag and for any tag not listed, so 0 means no match. The landscape
   * and default tags of a slide layout give the same id: "layout-land/mi_fragment_simple_slide_0"
   * and "layout/mi_fragment_simple_slide_0" both return R.layout.mi_fragment_simple_slide.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The hash only narrows the search; each case still compares the full string, so a different
    // tag with a colliding hash breaks out and returns 0.
    final int code = tag.hashCode();
    switch(code) {
      case -960528437: {
        if(tag.equals("layout/mi_activity_intro_0")) {
            return  R.layout.mi_activity_intro;
        }
        break;
      }
      case -756023221: {
        if(tag.equals("layout/slide_canteen1_0")) {
            return  R.layout.slide_canteen1;
        }
        break;
      }
      case 391255528: {
        if(tag.equals("layout/slide_canteen_0")) {
            return  R.layout.slide_canteen;
        }
        break;
      }
      case -104662078: {
        if(tag.equals("layout-land/mi_fragment_simple_slide_0")) {
            return  R.layout.mi_fragment_simple_slide;
        }
        break;
      }
      case 25343430: {
        if(tag.equals("layout/mi_fragment_simple_slide_0")) {
            return  R.layout.mi_fragment_simple_slide;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
            return  R.layout.activity_splash;
        }
        break;
      }
      case 877592774: {
        if(tag.equals("layout-land/mi_fragment_simple_slide_scrollable_0")) {
            return  R.layout.mi_fragment_simple_slide_scrollable;
        }
        break;
      }
      case 1612553282: {
        if(tag.equals("layout/mi_fragment_simple_slide_scrollable_0")) {
            return  R.layout.mi_fragment_simple_slide_scrollable;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * Bounds-checks before indexing: id 0 returns "_all", while -1 or 1 returns null instead of
   * throwing.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Entry positions must equal the BR constant values, so BR._all, which is 0, sits at index 0.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
            "_all"};
  }
}
