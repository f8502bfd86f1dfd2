/*
 * Holds the views of a settings screen: an image, two texts, two LinearLayout groups and six
 * nested item bindings of two kinds, AbstractSettingItemBinding and AbstractSwitchItemBinding.
 * Nothing is bound here; a subclass builds the nested bindings and passes everything to the
 * constructor once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final AbstractSettingItemBinding itemFirst;

  public final AbstractSettingItemBinding itemSecond;

  public final AbstractSwitchItemBinding itemThird;

  public final LinearLayout layoutFirst;

  public final AbstractSettingItemBinding itemFourth;

  public final LinearLayout layoutSecond;

  public final AbstractSettingItemBinding itemFifth;

  public final AbstractSwitchItemBinding itemSixth;

  public final TextView textFirst;

  public final TextView textSecond;

  /**
   * Parameter order interleaves items and layouts, with itemThird, then layoutFirst, then
   * itemFourth. Four parameters share the type AbstractSettingItemBinding, so a subclass that
   * swaps two of them still compiles but wires the wrong item.
   */
  protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AbstractSettingItemBinding itemFirst, AbstractSettingItemBinding itemSecond,
      AbstractSwitchItemBinding itemThird, LinearLayout layoutFirst,
      AbstractSettingItemBinding itemFourth, LinearLayout layoutSecond,
      AbstractSettingItemBinding itemFifth, AbstractSwitchItemBinding itemSixth, TextView textFirst,
      TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.layoutFirst = layoutFirst;
    this.itemFourth = itemFourth;
    this.layoutSecond = layoutSecond;
    this.itemFifth = itemFifth;
    this.itemSixth = itemSixth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
