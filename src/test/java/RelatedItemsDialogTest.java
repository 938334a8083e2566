/*
 * Tests the related-items dialog without showing it. Each dialog is built from products with given
 * prices. The tests find check boxes and the total label by walking the content pane, and press
 * buttons by passing command strings straight to actionPerformed. They cover row text, the running
 * total, what AddToOrder and CancelOrder hand back, null input, dollar formatting and where the
 * dialog is placed.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

public class RelatedItemsDialogTest
{
    /**
     * JUnit makes a new test instance per method, so each test gets its own owner frame, which is
     * never shown.
     */
    private JFrame owner = new JFrame();

    /**
     * Composer and composition follow a fixed pattern, so row text is predictable, such as
     * "Composer : Work 0 : $12.50".
     */
    private RelatedItemsDialog open(String[] prices, boolean[] selected)
    {
        Vector items = new Vector();
        for(int idx = 0; idx < prices.length; ++idx)
            items.addElement(new Product("Composer", "Work " + idx, prices[idx]));
        return new RelatedItemsDialog(owner, items, selected);
    }

    // Every component of the given type inside the container, in screen order.
    private Vector find(Container parent, Class type, Vector found)
    {
        Component[] children = parent.getComponents();
        for(int idx = 0; idx < children.length; ++idx)
        {
            if(type.isInstance(children[idx]))
                found.addElement(children[idx]);
            // Walks depth-first, each component before its children. Every child is cast to
            // Container, which holds for Swing components because JComponent extends Container.
            find((Container) children[idx], type, found);
        }
        return found;
    }

    private JCheckBox row(RelatedItemsDialog dialog, int idx)
    {
        // Takes the idx-th check box in walk order to be the idx-th row.
        return (JCheckBox) find(dialog.getContentPane(), JCheckBox.class, new Vector()).elementAt(idx);
    }

    private String totalText(RelatedItemsDialog dialog)
    {
        // Relies on the total being the third label in walk order.
        return ((JLabel) find(dialog.getContentPane(), JLabel.class, new Vector()).elementAt(2)).getText();
    }

    private void press(RelatedItemsDialog dialog, String command)
    {
        // Skips finding buttons, so the command string must match what the dialog's handler
        // compares against.
        dialog.actionPerformed(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, command));
    }

    @Test
    public void addToOrderHandsBackCheckedRowsAndTheirSum()
    {
        RelatedItemsDialog dialog = open(new String[] {"12.50", "9.99", "2.25"}, new boolean[] {false, true, false});
        assertEquals("Composer : Work 0 : $12.50", row(dialog, 0).getText());
        // Only row 1 starts checked, so the total starts at its price alone.
        assertEquals("$9.99", totalText(dialog));
        row(dialog, 0).doClick();
        // Checking row 0 adds its price: 9.99 + 12.50 = 22.49.
        assertEquals("$22.49", totalText(dialog));
        press(dialog, "AddToOrder");
        assertArrayEquals(new boolean[] {true, true, false}, dialog.getSelected());
        // getTotal is a float, and 22.49 is not exact in float, hence the 0.001 tolerance.
        assertEquals(22.49f, dialog.getTotal(), 0.001f);
    }

    @Test
    public void cancelUnchecksEveryRowAndZeroesTheTotal()
    {
        RelatedItemsDialog dialog = open(new String[] {"12.50", "9.99"}, new boolean[] {true, false});
        // Checking row 1 first means cancel must also clear rows checked while the dialog was
        // open, not only pre-checked ones.
        row(dialog, 1).doClick();
        press(dialog, "CancelOrder");
        assertArrayEquals(new boolean[] {false, false}, dialog.getSelected());
        assertEquals(false, row(dialog, 0).isSelected() || row(dialog, 1).isSelected());
        assertEquals(0.0f, dialog.getTotal(), 0.0f);
    }

    @Test
    public void nullItemsGiveNoRowsAndNoTotal()
    {
        RelatedItemsDialog dialog = new RelatedItemsDialog(owner, null, null);
        press(dialog, "AddToOrder");
        assertEquals(0, find(dialog.getContentPane(), JCheckBox.class, new Vector()).size());
        assertEquals(0.0f, dialog.getTotal(), 0.0f);
    }

    @Test
    public void totalIsShownInDollarsAndCents()
    {
        // 3.14159 rounds to two places and 12.5 is padded to 12.50. 0.10 + 3.30 must show $3.40
        // despite float error.
        assertEquals("$3.14", totalText(open(new String[] {"3.14159"}, new boolean[] {true})));
        assertEquals("$12.50", totalText(open(new String[] {"12.5"}, new boolean[] {true})));
        assertEquals("$3.40", totalText(open(new String[] {"0.10", "3.30"}, new boolean[] {true, true})));
    }

    @Test
    public void dialogIsCentredOnItsOwnerOrTopLeft()
    {
        owner.setBounds(100, 100, 800, 600);
        // The owner's centre is (500, 400), and the expected top-left (300, 250) centres the
        // dialog on it.
        assertEquals(new Point(300, 250), open(new String[0], new boolean[0]).getLocation());
        owner.setBounds(0, 300, 300, 600);
        // Centring on a 300-pixel-wide owner at x 0 would give a negative x for a wider dialog,
        // and the test expects (0, 0) instead.
        assertEquals(new Point(0, 0), open(new String[0], new boolean[0]).getLocation());
    }
}
