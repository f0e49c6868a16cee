/*
 * Registers itself as a GUI handler with the owning mod on construction, and opens a GUI by ID at
 * a block position when the player is on the client side. The inner Screen lays its controls out
 * on a centred grid. Each add method takes a cell rectangle from the next index and builds the
 * control there, then passes it to addControl. addControl appends the control to the layout list
 * and to the host's button or label list, then repositions every control because the row count may
 * have changed. On init, Screen pads the grid and appends accept and cancel buttons; accept runs
 * onAccept and then closes the screen.
 */
package com.dranonor.minecraft.forge;

import com.dranonor.common.FloatBounds;
import com.dranonor.common.IntBounds;
import com.dranonor.minecraft.forge.entities.ForgeEntity;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiLabel;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.client.config.GuiButtonExt;
import net.minecraftforge.fml.client.config.GuiCheckBox;
import net.minecraftforge.fml.client.config.GuiSlider;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class ForgeGui implements IGuiHandler {

    private final ForgeMod mod;

    public ForgeGui(final ForgeMod mod) {
        this.mod = mod;
        // The registrator receives this before any subclass constructor body has run, so subclass
        // fields are still unset at that moment.
        mod.getRegistrator().addGuiHandler(this);
    }

    public void openFor(final EntityPlayer player, final int guiId, final BlockPos pos) {
        // Only proceeds when ForgeEntity.isClientSide(player) is true; otherwise the call does
        // nothing. The block position is passed as its three coordinate getters.
        if (ForgeEntity.isClientSide(player))
            player.openGui(mod, guiId, player.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @SideOnly(Side.CLIENT)
    public abstract class Screen extends GuiScreen {

        /**
         * Every control gets this size. getControlRect derives the grid spacing from it and from
         * controlIndent, the gap between neighbouring cells.
         */
        private Dimension controlSize = new Dimension(150, 20);
        private int controlIndent = 5;
        /**
         * Must not be zero: getControlRect divides by it and takes floorMod by it, and both throw
         * ArithmeticException for 0.
         */
        private int columnsAmount = 1;

        /**
         * Layout order of the controls: an index here is a control's grid cell. Entries may be
         * null placeholders added by addFinalButtons.
         */
        private List<Gui> controlList = new ArrayList<>();
        private GuiButtonExt buttonAccept;
        private GuiButtonExt buttonCancel;

        /**
         * The host clears its button and label lists here before initGui, also on a resize, so the
         * layout list starts afresh with them.
         */
        @Override
        public void func_146280_a(final Minecraft mc, final int width, final int height) {
            controlList.clear();
            super.func_146280_a(mc, width, height);
        }

        @Override
        public void func_73866_w_() {
            // Accept and cancel are appended before the superclass init runs. Because
            // func_146280_a has just cleared the layout list, each init builds them once more from
            // an empty grid.
            addFinalButtons();
            super.func_73866_w_();
        }

        @Override
        public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
            // func_146276_q_ runs before super draws the buttons and labels, so whatever it draws
            // sits beneath them.
            func_146276_q_();
            super.func_73863_a(mouseX, mouseY, partialTicks);
        }

        public void bindTexture(final ResourceLocation texture) {
            field_146297_k.func_110434_K().func_110577_a(texture);
        }

        public void close() {
            field_146297_k.func_71381_h();
        }

        public Point getBasePoint(final Dimension textureSize) {
            // Top-left corner that centres a texture within field_146294_l by field_146295_m; e.g.
            // 320 wide with a 176-wide texture gives x = (320 − 176) / 2 = 72.
            return new Point((field_146294_l - textureSize.width) / 2, (field_146295_m - textureSize.height) / 2);
        }

        protected int getControlsAmount() {
            return controlList.size();
        }

        /**
         * Centres the whole block of cells. Example: 2 columns, screen 400 by 240, 4 controls: the
         * block is 305 wide, so it starts at (400 − 305) / 2 = 47, and column 1 sits at 47 + 155 =
         * 202. Rows are count / columns + 1 = 3, one more than the full rows, which leaves room
         * for the control about to be added. The block is 70 high, so it starts at (240 − 70) / 2
         * = 85, and row 1 sits at 110.
         */
        protected Rectangle getControlRect(final int controlId) {
            int col = Math.floorMod(controlId, getColumnsAmount());
            int x = (field_146294_l - controlSize.width * getColumnsAmount() -
                    controlIndent * (getColumnsAmount() - 1)) / 2 +
                    (controlSize.width + controlIndent) * col;

            int rowsAmount = getControlsAmount() / getColumnsAmount() + 1;
            int row = controlId / getColumnsAmount();
            int y = (field_146295_m - controlSize.height * rowsAmount -
                    controlIndent * (rowsAmount - 1)) / 2 +
                    (controlSize.height + controlIndent) * row;

            return new Rectangle(new Point(x, y), controlSize);
        }

        /**
         * Equals the current count, so a new control's ID is also its grid cell index.
         */
        protected int getNextControlId() {
            return controlList.size();
        }

        public GuiButtonExt addButton(final String label) {
            Rectangle rect = getControlRect(getNextControlId());
            // Both getNextControlId calls return the same value because nothing is added between
            // them. The rectangle is provisional, since addControl repositions every control.
            GuiButtonExt button = new GuiButtonExt(getNextControlId(), rect.x, rect.y, rect.width, rect.height, label);
            addControl(button);
            return button;
        }

        public GuiSlider addSlider(final String label, final FloatBounds bounds, final float value, @Nullable final GuiSlider.ISlider handler) {
            Rectangle rect = getControlRect(getNextControlId());
            // Decimal display is on. precision is set after construction, so updateSlider is
            // called to redraw the text with two decimal places.
            GuiSlider slider = new GuiSlider(getNextControlId(), rect.x, rect.y, rect.width, rect.height, getFormatedLabel(label), "",
                    bounds.min, bounds.max, value, true, true, handler);
            slider.precision = 2;
            slider.updateSlider();
            addControl(slider);
            return slider;
        }

        public GuiSlider addSlider(final String label, final IntBounds bounds, final int value, @Nullable final GuiSlider.ISlider handler) {
            Rectangle rect = getControlRect(getNextControlId());
            GuiSlider slider = new GuiSlider(getNextControlId(), rect.x, rect.y, rect.width, rect.height, getFormatedLabel(label), "",
                    bounds.min, bounds.max, value, false, true, handler);
            addControl(slider);
            return slider;
        }

        public GuiLabel addLabel(final String text, final int color) {
            Rectangle rect = getControlRect(getNextControlId());
            GuiLabel label = new GuiLabel(field_146289_q, getNextControlId(), rect.x, rect.y, rect.width, rect.height, color);
            label.func_175202_a(text);
            label.func_175203_a();
            addControl(label);
            return label;
        }

        public GuiCheckBox addCheckBox(final String label, boolean checked) {
            Rectangle rect = getControlRect(getNextControlId());
            GuiCheckBox checkbox = new GuiCheckBox(getNextControlId(), rect.x, rect.y, label, checked);
            // The checkbox constructor takes no size, so the cell's width and height are assigned
            // to its fields afterwards.
            checkbox.field_146120_f = rect.width;
            checkbox.field_146121_g = rect.height;
            addControl(checkbox);
            return checkbox;
        }

        protected String getFormatedLabel(final String label) {
            return label + ": ";
        }

        /**
         * Sliders and checkboxes extend GuiButton, so they go to the button list. A null control
         * takes a grid cell but fails both instanceof tests, which makes it only a spacer. Adding
         * one control can raise the row count and shift the whole block vertically, so every
         * position is recomputed here.
         */
        protected void addControl(final Gui control) {
            controlList.add(control);
            if (control instanceof GuiButton)
                field_146292_n.add((GuiButton) control);
            else if (control instanceof GuiLabel)
                field_146293_o.add((GuiLabel) control);

            for (int i = 0; i < controlList.size(); i++) {
                Rectangle rect = getControlRect(i);
                Gui element = controlList.get(i);
                if (element instanceof GuiButton) {
                    ((GuiButton) element).field_146128_h = rect.x;
                    ((GuiButton) element).field_146129_i = rect.y;
                } else if (element instanceof GuiLabel) {
                    ((GuiLabel) element).field_146162_g = rect.x;
                    ((GuiLabel) element).field_146174_h = rect.y;
                }
            }
        }

        public void addFinalButtons() {
            // Pads with nulls until the next index lands where the two buttons fill the last two
            // columns of a row. Example with 3 columns: the target is 2, so with 3 controls one
            // null is added (4 mod 3 + 1 = 2), then accept goes to column 1 and cancel to column
            // 2. With 1 column no padding happens and each button gets its own row.
            while (Math.floorMod(getControlsAmount(), getColumnsAmount()) + 1 != Math.max(1, getColumnsAmount() - 1))
                addControl(null);

            // The labels come from the translation keys gui.done and gui.cancel through I18n.
            buttonAccept = addButton(I18n.func_135052_a("gui.done"));
            buttonCancel = addButton(I18n.func_135052_a("gui.cancel"));
        }

        @Override
        protected void func_146284_a(final GuiButton button) throws IOException {
            // Buttons are compared by identity with the two stored buttons; any other button is
            // ignored here. onAccept runs before close, so a subclass can still read its control
            // values.
            if (button == buttonAccept) {
                onAccept();
                close();
            } else if (button == buttonCancel)
                close();
        }

        /**
         * Called only for the accept button, just before the screen closes.
         */
        protected abstract void onAccept();

        public int getColumnsAmount() {
            return columnsAmount;
        }

        /**
         * Existing controls keep their positions until the next addControl call, which lays all of
         * them out again with the new count.
         */
        public void setColumnsAmount(final int columnsAmount) {
            this.columnsAmount = columnsAmount;
        }

    }

}
