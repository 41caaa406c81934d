/*
 * Feeds a grid from a list of link objects whose buttons are built elsewhere. Each cell is the
 * link's own button, so convertView is never reused and one button instance stands for its link on
 * every call.
 */
package gray2rgb.dirtyjokes.komponentyGUI;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import gray2rgb.dirtyjokes.OdnosnikDoMarketu;

import java.util.ArrayList;

/**
 * Grid of store links: each cell is the link's button, and a tap opens its market address.
 */
public class ListaOdnosnikowAdapter extends BaseAdapter
{
	private ArrayList<OdnosnikDoMarketu> listaOdnosnikow = new ArrayList<OdnosnikDoMarketu>();

	/**
	 * Keeps the caller's list by reference rather than copying it, then tells the grid to rebuild.
	 * Later changes to that list appear only after the next refresh.
	 */
	public void OdswiezListeOdnosnikow(ArrayList<OdnosnikDoMarketu> listaOdnosnikow)
	{
		this.listaOdnosnikow = listaOdnosnikow;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return listaOdnosnikow.size();
	}

	@Override
	public Object getItem(int position)
	{
		return listaOdnosnikow.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Positions serve as ids, so an id names a slot, not a link, and can point to a different
		// link after a refresh.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final OdnosnikDoMarketu odnosnik = listaOdnosnikow.get(position);
		Button przycisk = odnosnik.getPrzycisk();
		// The listener is set again on every getView call. It captures odnosnik, so a click always
		// opens the link that owns this button.
		przycisk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(odnosnik.getLinkDoMarketu()));
				v.getContext().startActivity(intent);
			}
		});
		return przycisk;
	}
}
