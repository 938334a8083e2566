/*
 * Shows one check box per label in a vertical column and tells listeners that some check changed,
 * without saying which row. Listeners read the state back with fetchSelected. The panel is the
 * ItemListener of every box, so itemStateChanged passes each box event to all listeners in the
 * order they were added. Call setItems before setSelected, because setSelected only touches the
 * current rows.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A list of checkable rows, row i showing item i. Every listener hears of each change to a row's
 * check, whether by a click or by setSelected.
 */
public class MyListBox extends JPanel implements ItemListener
{
    public interface ListBoxSelectionListener
    {
        void selectionChanged();
    }

    /**
     * Holds ListBoxSelectionListener objects and keeps duplicates, so a listener added twice is
     * called twice per change.
     */
    private Vector listeners = new Vector();
    private JCheckBox[] rows = new JCheckBox[0];

    public MyListBox()
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public void addSelectionListener(ListBoxSelectionListener listener)
    {
        listeners.addElement(listener);
    }

    public void setItems(String[] items)
    {
        // Old boxes leave the panel and the rows array, so later reads only see the new items.
        removeAll();
        rows = new JCheckBox[items.length];
        for(int idx = 0; idx < items.length; ++idx)
        {
            rows[idx] = new JCheckBox(items[idx]);
            rows[idx].addItemListener(this);
            add(rows[idx]);
        }
        // Without revalidate, the layout would not pick up rows added to an already shown panel.
        revalidate();
    }

    public void setSelected(boolean[] selected)
    {
        // Only rows whose state really changes fire events, so listeners may be called once per
        // changed row. A shorter array throws ArrayIndexOutOfBoundsException, and extra entries
        // are ignored.
        for(int idx = 0; idx < rows.length; ++idx)
            rows[idx].setSelected(selected[idx]);
    }

    public boolean[] fetchSelected()
    {
        // A fresh array on each call, so changing it does not touch the boxes.
        boolean[] selected = new boolean[rows.length];
        for(int idx = 0; idx < rows.length; ++idx)
            selected[idx] = rows[idx].isSelected();
        return selected;
    }

    public void itemStateChanged(ItemEvent e)
    {
        for(int idx = 0; idx < listeners.size(); ++idx)
            ((ListBoxSelectionListener) listeners.elementAt(idx)).selectionChanged();
    }
}
