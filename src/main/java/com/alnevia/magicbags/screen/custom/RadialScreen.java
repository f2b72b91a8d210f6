/*
 * Client-side radial menu for a quick-select bag. Each frame it lays the bag's items around the
 * screen centre, works out which slice the mouse points at, and draws plates, items and labels,
 * with the hovered slot (or else the current slot) enlarged and drawn on top. The hover result is
 * kept in a field. When the main-hand radial key is released, keyReleased sends the chosen slot
 * and the bag's inventory slot to the server and closes the screen.
 */
package com.alnevia.magicbags.screen.custom;

import com.alnevia.magicbags.Config;
import com.alnevia.magicbags.event.ModInputEventHandler;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;
import com.alnevia.magicbags.item.quickselectbag.QuickSelectBagItem;
import com.alnevia.magicbags.network.packet.C2SActionOnReleasePacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public class RadialScreen extends Screen {
    /**
     * Inventory slot of the bag, sent to the server as the packet's second field.
     */
    private final int inventorySlot;
    /**
     * Only consulted to check whether the bag's item is a QuickSelectBagItem when drawing labels.
     */
    private final ItemStack itemstack;
    private final QuickSelectBagContents contents;
    /**
     * Written every frame by extractRenderState and read by keyReleased, so a release uses the
     * slice from the last drawn frame. A value of -1 means the mouse is in the dead zone or
     * nothing has been rendered yet.
     */
    private int hoveredIndex = -1; // Track which item is being hovered

    /**
     * Tabs sit 75 px from the centre and the highlighted one sits 82 px, pushing it outward.
     * ITEM_SIZE is the slot size used to centre items and offset labels.
     */
    private static final int RADIUS = 75;
    private static final int SELECTED_RADIUS = 82;
    private static final int ITEM_SIZE = 18;

    public RadialScreen(Component title, ItemStack itemstack, QuickSelectBagContents contents, int inventorySlot) {
        super(title);
        this.itemstack = itemstack;
        this.contents = contents;
        this.inventorySlot = inventorySlot;
    }

    private record TabData(double angle, int xPos, int yPos, boolean selected, ItemStack stack) {
    }

    public void extractRenderState(GuiGraphicsExtractor graphicsExtractor, int mouseX, int mouseY, float partialTick) {
        Iterable<ItemStack> items = contents.itemsCopy();
        int totalItems = contents.size();

        // An empty bag draws nothing and leaves hoveredIndex unchanged.
        if (totalItems == 0) return;

        int centerX = this.width / 2;
        int centerY = this.height / 2;

        // Get the hovered index for highlighting
        hoveredIndex = calculateHoverRadialIndex(mouseX, mouseY, centerX, centerY, totalItems);

        List<TabData> tabs = new ArrayList<>();
        int i = 0;
        int selectedIndex = -1;
        for (ItemStack stack : items) {
            // Tab 0 starts at the top (-π/2) and the rest go clockwise on screen, since y grows
            // downward. With 4 items the angles are -π/2, 0, π/2 and π, which is top, right,
            // bottom, left.
            double angle = i * (2 * Math.PI / totalItems) - Math.PI / 2;
            // Mark as selected if it's the hovered index OR if nothing is hovered but it's the current tab
            boolean selected = false;
            if (hoveredIndex == -1) {
                // Nothing hovered, highlight current tab
                if (i == contents.currentSlot()) {
                    selected = true;
                    selectedIndex = i;
                }
            } else {
                // Something is hovered, highlight only that
                if (i == hoveredIndex) {
                    selected = true;
                    selectedIndex = i;
                }
            }

            // For 4 items on a 400×300 screen, tab 1 lands at (275, 150) when not selected, or at
            // (282, 150) when selected.
            int xPos = (int) (centerX + Math.cos(angle) * (selected ? SELECTED_RADIUS : RADIUS));
            int yPos = (int) (centerY + Math.sin(angle) * (selected ? SELECTED_RADIUS : RADIUS));

            // The list index equals i, which lets tabs.get(selectedIndex) find the highlighted tab
            // below.
            tabs.addLast(new TabData(angle, xPos, yPos, selected, stack));
            i++;
        }

        // Drawing order sets layering: all plates first, then unselected items and their optional
        // labels, then the selected item and its labels last so they overlap their neighbours.
        for (TabData tab : tabs) {
            drawRadialMenuContainer(graphicsExtractor, tab, centerX, centerY, totalItems);
        }
        for (TabData tab : tabs) {
            if (!tab.selected) {
                drawRadialItem(graphicsExtractor, tab);
            }
        }
        if (Config.RADIAL_MENU_LABELS_ALWAYS_VISIBLE.getAsBoolean()) {
            for (TabData tab : tabs) {
                if (!tab.selected) {
                    drawRadialLabels(graphicsExtractor, tab);
                }
            }
        }
        if (selectedIndex != -1) {
            drawRadialItem(graphicsExtractor, tabs.get(selectedIndex));
            drawRadialLabels(graphicsExtractor, tabs.get(selectedIndex));
        }
    }

    private void drawRadialMenuContainer(GuiGraphicsExtractor graphicsExtractor, TabData tab, int centerX, int centerY, int totalItems) {
        // ARGB tint for the plate texture: translucent white, or translucent green for the
        // highlighted tab.
        int plateColor = 0xBBFFFFFF;
        if (tab.selected) {
            plateColor = 0xBB00FF00;
        }

        // render bg
        graphicsExtractor.pose().pushMatrix();
        graphicsExtractor.pose().translate(centerX, centerY);

        // enlarge
        if (tab.selected) {
            graphicsExtractor.pose().scale(1.1f);
        }
        // Rotating by angle + π/2 leaves tab 0 (angle -π/2) unrotated, so one texture is reused
        // for each tab, turned to that tab's direction.
        graphicsExtractor.pose().rotate((float) (tab.angle + Math.PI / 2));

        // The 256 px texture is centred on the menu centre. Its file is picked by item count, e.g.
        // radial_6.png for six items.
        int textureSize = 256;
        int drawX = -(textureSize / 2);
        int drawY = -(textureSize / 2);

        // use_tint
        graphicsExtractor.blit(
                RenderPipelines.GUI_TEXTURED,
                Identifier.fromNamespaceAndPath("mauismagicbags", "textures/gui/radial_menu/radial_" + totalItems + ".png"),
                drawX, drawY, 0, 0, textureSize, textureSize, textureSize, textureSize, plateColor
        );

        graphicsExtractor.pose().popMatrix();
    }

    private void drawRadialItem(GuiGraphicsExtractor graphicsExtractor, TabData tab) {
        graphicsExtractor.pose().pushMatrix();
        graphicsExtractor.pose().translate(tab.xPos, tab.yPos);
        // pos centres an 18 px slot on the tab point. When selected, everything is scaled 2.5×,
        // and decorations are drawn at pos + pos = -18 in scaled space, half a slot further up and
        // left than the item.
        final int pos = (-ITEM_SIZE / 2);
        final float popScale = 2.5f;
        int itemDecOffset = 0;
        if (tab.selected) {
            graphicsExtractor.pose().scale(popScale);
            itemDecOffset = pos;
        }

        graphicsExtractor.fakeItem(tab.stack, pos, pos);
        graphicsExtractor.itemDecorations(font, tab.stack, pos + itemDecOffset, pos + itemDecOffset);
        graphicsExtractor.pose().popMatrix();
    }

    private void drawRadialLabels(GuiGraphicsExtractor graphicsExtractor, TabData tab) {
        // draw labels if the tab holds items
        if (!tab.stack.isEmpty() && this.itemstack.getItem() instanceof QuickSelectBagItem quickSelectBagItem) {
            // Labels are drawn only for non-empty tabs of a QuickSelectBagItem, and the bag item
            // supplies one Component per line.
            List<Component> itemNames = quickSelectBagItem.getLabels(tab.stack);
            int line = 0;
            for (Component itemName : itemNames) {
                int textWidth = font.width(itemName);
                int textHeight = font.lineHeight;
                int textX = tab.xPos - (textWidth / 2);
                // Each line is centred horizontally on the tab, starting half a slot plus 6 px
                // below the tab point and stepping lineHeight + 6 per further line.
                int textY = tab.yPos + (ITEM_SIZE / 2) + 6 + line * (textHeight + 6);

                int textColor = 0xFFCCCCCC;

                // Two stacked translucent black boxes, 4 px and 2 px wider than the text, give a
                // darker core behind the text with a lighter rim.
                int outerPadding = 4;
                int innerPadding = 2;

                graphicsExtractor.fill(
                        textX - outerPadding,
                        textY - outerPadding,
                        textX + textWidth + outerPadding,
                        textY + textHeight + outerPadding,
                        0x68000000
                );

                graphicsExtractor.fill(
                        textX - innerPadding,
                        textY - innerPadding,
                        textX + textWidth + innerPadding,
                        textY + textHeight + innerPadding,
                        0x70000000
                );

                graphicsExtractor.text(font, itemName, textX, textY, textColor);
                line++;
            }
        }
    }

    private int calculateHoverRadialIndex(int mouseX, int mouseY, int centerX, int centerY, int totalItems) {
        // Calculate angle from center to mouse
        double deltaX = mouseX - centerX;
        double deltaY = mouseY - centerY;
        // check distance from center
        double distanceFromCenter = Math.sqrt(deltaX * deltaX + deltaY * deltaY);

        //deadzone radius
        if (distanceFromCenter < 15 ) {
            // Within 15 px of the centre no slice is chosen, so a release falls back to the
            // current slot.
            return -1; // no hover in deadzone
        }
        // Convert to angle (matching the menu's coordinate system)
        double angle = Math.atan2(deltaY, deltaX);

        // offset (item 0 at top)
        angle += Math.PI / 2;

        // normalize angle
        if (angle < 0) angle += 2 * Math.PI;

        // find which segment this angle corresponds to
        double segmentSize = 2 * Math.PI / totalItems;
        // Adding π/2 puts the top at 0 to match tab 0. Rounding to the nearest segment centres
        // each slice on its tab, and % wraps the left half of the top slice, where angle/segment
        // rounds to totalItems, back to 0. With 4 items, the mouse straight right gives atan2 = 0,
        // then π/2, then π/2 ÷ π/2 = 1, which is tab 1.
        return (int) Math.round(angle / segmentSize) % totalItems;
    }

    @Override
    public boolean keyReleased(KeyEvent keyEvent) {
        if (ModInputEventHandler.MAIN_HAND_RADIAL_MENU.matches(keyEvent)) {
            Minecraft.getInstance().mouseHandler.xpos();
            Minecraft.getInstance().mouseHandler.ypos();

            // Releasing in the dead zone keeps the bag's current slot.
            int selectedSlot = hoveredIndex == -1 ? contents.currentSlot() : hoveredIndex;

            // send select slot packet
            ClientPacketDistributor.sendToServer(new C2SActionOnReleasePacket(selectedSlot,
                    this.inventorySlot));

            // The screen closes only after the packet is sent, and returning true marks the key
            // release as handled.
            this.onClose();
            return true;
        }
        return super.keyReleased(keyEvent);
    }

    /**
     * Returning false keeps the game running in single player while the menu is open.
     */
    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
