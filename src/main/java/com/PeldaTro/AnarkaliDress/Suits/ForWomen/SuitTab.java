package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column grid of the bundled suits suitNN, first to last. A tap opens CamActivity with the
 * suit, or, when CamActivity asked for a new suit (Const.suitval 1), hands the suit to its image3
 * and closes the list.
 */
public class SuitTab extends Fragment {
    private static final String ARG_FIRST = "first";
    private static final String ARG_LAST = "last";

    private final List<Object> mRecyclerViewItems = new ArrayList<>();
    private bgs_ofline_applovin bg_ofline;
    private RecyclerView m_Recycler;

    public static SuitTab newInstance(int first, int last) {
        SuitTab fragment = new SuitTab();
        Bundle args = new Bundle();
        args.putInt(ARG_FIRST, first);
        args.putInt(ARG_LAST, last);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycle1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        m_Recycler = view.findViewById(R.id.recycler_view);
        m_Recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        loadImages();
        bg_ofline = new bgs_ofline_applovin(getActivity(), mRecyclerViewItems);
        m_Recycler.setAdapter(bg_ofline);
        // The adapter reports the drawable id and the item id, which is the suit's number.
        bg_ofline.setOnItemClickListener((v, resId, number) -> addSuitItem(resId, number));
    }

    /**
     * One newMovie per suit, its id the suit's number, as CamSwipeListener counts them.
     */
    private void loadImages() {
        mRecyclerViewItems.clear();
        for (int n = getArguments().getInt(ARG_FIRST); n <= getArguments().getInt(ARG_LAST); n++) {
            int k = getResources().getIdentifier(String.format("suit%02d", n), "drawable", requireContext().getPackageName());
            mRecyclerViewItems.add(new newMovie(n, "Suits", k, k));
        }
    }

    private void addSuitItem(int resId, int number) {
        Const.Suit_view = BitmapFactory.decodeResource(getResources(), resId);
        if (Const.suitval == 1) {
            // CamActivity is waiting underneath: its suit and its swipe position change, and
            // this list closes.
            Const.suitval = 0;
            CamActivity.image3.setImageBitmap(Const.Suit_view);
            ((CamActivity) CamActivity.image3.getContext()).setSuitNumber(number);
            requireActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), CamActivity.class);
            intent.putExtra(CamActivity.EXTRA_SUIT, number);
            startActivity(intent);
        }
    }
}
